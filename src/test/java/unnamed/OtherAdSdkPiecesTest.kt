/*
 * Runs a set of third-party SDK classes directly, each with plain inputs, and asserts on what they
 * produce. The pieces are metric JSON builders, a prioritised job runner with a duration metric,
 * chained consumers, an event bus, a settings parser and report task, ad config builders, and a
 * service binder. Where a piece posts work to the paused main looper, the test idles it before
 * checking.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Process
import com.facebook.ads.AdConfig
import com.facebook.ads.InterstitialAd
import com.facebook.ads.RewardedVideoAd
import com.ironsource.a0
import com.ironsource.f5
import com.ironsource.i5
import com.ironsource.mu
import com.smaato.sdk.core.util.IntConsumer
import com.smaato.sdk.core.util.fi.Consumer
import com.vungle.ads.internal.executor.y7sP
import com.vungle.ads.internal.protos.Sdk
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ad SDK pieces that no ad unit of the app reaches, each doing its job on its SDK's stand-in. */
@RunWith(RobolectricTestRunner::class)
class OtherAdSdkPiecesTest {

    @Test
    fun apsBuildsPerfAndCustomMetricsAsJsonFromItsEvents() {
        // A click event holds only its start time, under st.
        assertEquals("""{"st":1500}""", ApsMetricsPerfAdClickEvent(1500).toJson().toString())
        // Each phase becomes an object, with r for success and st and et for its times; the load
        // event gives only et. The later bidId(null) leaves b1 in place.
        val perf = PerfReportBuilder().startAt(100).startEnd(Outcome.Success, 120).loadStartAt(130)
            .loadStartEnd(Outcome.Failure, 140).loadEvent(Outcome.Success, 200).adFormat("banner").bidId("b1").bidId(null).build()!!
        assertEquals(
            """{"category":"funnel","name":"fe","attributes":{"adFormat":"banner","bidId":"b1",""" +
                """"fe":{"r":true,"st":100,"et":120},"ae":{"r":false,"st":130,"et":140},"be":{"r":true,"et":200}}}""",
            perf.toString(),
        )
        // ApsMetricsEvent puts the event's value under its key, as the same JSONObject.
        val event = object : MetricsEvent {
            override fun key() = "funnel"
            override fun value() = perf
            override val isEnabled = true
        }
        assertSame(perf, ApsMetricsEvent(event).toJson().get("funnel"))
        val custom = CustomMetricBuilder().setEventName("init").setEventValue("12").setExtraAttributes(JSONObject().put("k", 1)).build()
        assertEquals("""{"category":"custom","name":"init","attributes":{"name":"init","value":"12","extraAttributes":{"k":1}}}""", custom.toString())
        // Without an event name, build returns null.
        assertNull(CustomMetricBuilder().setEventValue("12").build())
    }

    @Test
    fun vungleJobsRunHigherPriorityFirstAtTheThreadPriorityTheirProviderGives() {
        // One worker thread, so jobs run strictly one after another.
        val executor = y7sP(1)
        val ran = mutableListOf<String>()
        val gate = CountDownLatch(1)
        val runner = JobRunner(object : ThreadPriorityProvider {
            // Thread priority is 10 minus job priority: priority 0 runs at 10, 5 at 5, 3 at 7 and
            // 1 at 9.
            override fun makeAndroidThreadPriority(jobInfo: JobInfo) = 10 - jobInfo.priority
        }, executor)
        fun job(tag: String, priority: Int) = JobInfo(tag, object : JobHandler {
            override fun onRunJob(bundle: Bundle, jobRunner: JobExecutor): Int {
                // Synchronized because jobs run on the executor's thread while the test thread
                // reads the list afterwards.
                synchronized(ran) { ran += "$tag@${Process.getThreadPriority(Process.myTid())}" }
                // first holds the only thread, so the other jobs queue while it waits on the gate.
                if (tag == "first") gate.await()
                return 0
            }
        }, priority)
        runner.execute(job("first", 0))
        // Queued in mixed order; the runner is expected to start them highest priority first:
        // high, mid, low.
        listOf(job("low", 1), job("dropped", 9), job("high", 5), job("mid", 3)).forEach(runner::execute)
        // dropped is still pending behind first, so cancelling it by tag removes it before it
        // runs.
        runner.cancelPendingJob("dropped")
        gate.countDown()
        executor.shutdown()
        // shutdown lets queued jobs finish, and the wait makes sure all have run before ran is
        // read.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS))
        assertEquals(listOf("first@10", "high@5", "mid@7", "low@9"), ran)

        val metric = DurationMetric(Sdk.SDKMetric.SDKMetricType.UNKNOWN_METRIC_TYPE)
        metric.markStart()
        Thread.sleep(30)
        metric.markEnd()
        // Read after markEnd; a second read 30 ms later must match, so the value is fixed once
        // ended.
        val span = metric.getValue()
        Thread.sleep(30)
        // At least the 30 ms slept, with a loose upper bound for slow machines.
        assertTrue(span in 30..1000)
        assertEquals(span, metric.getValue())
    }

    @Test
    fun smaatoPairsCallBothConsumersInOrderAndAdaptersHandEachValueOn() {
        val seen = mutableListOf<String>()
        // Each adapter passes the value to the wrapped consumer first, then to the andThen
        // consumer.
        IntConsumerAdapter(Consumer<Any> { seen += "int $it" }).andThen { seen += "then $it" }.accept(1)
        ConsumerLongAdapter(Consumer<Any> { seen += "long $it" }).andThen { seen += "then $it" }.accept(2L)
        ConsumerAdapter(Consumer<Any> { seen += "double $it" }).andThen { seen += "then $it" }.accept(3.5)
        assertEquals(listOf("int 1", "then 1", "long 2", "then 2", "double 3.5", "then 3.5"), seen)
        // chain rejects a null second consumer with NullPointerException.
        assertThrows(NullPointerException::class.java) { IntConsumerUtils.chain(IntConsumer {}, null) }
    }

    @Test
    fun listenerRegistryHandsAnEventToEachRegisteredListenerButNotToARemovedOne() {
        val bus = EventBus()
        val registry: ListenerRegistry = bus
        val got = mutableListOf<String>()
        // Runs each handler inline during publish, so got is complete when publish returns.
        val direct = Executor { it.run() }
        val removed = EventHandler<String> { got += "removed $it" }
        registry.registerListener(String::class.java, direct, EventHandler<String> { got += "first $it" })
        registry.registerListener(String::class.java, direct, removed)
        // A handler typed for Any but registered under String still receives String events.
        registry.registerListener(String::class.java, direct, EventHandler<Any> { got += "any $it" })
        bus.unregisterListener(String::class.java, removed)
        bus.publish("ready")
        // No listener is registered for Integer, so 42 reaches none of them.
        bus.publish(42)
        assertEquals(listOf("first ready", "any ready"), got)
    }

    @Test
    fun ironSourceParsesItsSettingsAndItsReportTaskPostsItsReport() {
        assertEquals(3, SettingsJsonKt.parseSettings("""{"timeout":3}""").settings.getInt("timeout"))
        assertThrows(JSONException::class.java) { SettingsJsonKt.parseSettings("not json") }
        val reports = mutableListOf<JSONObject>()
        // The lambda given to mu collects reports. The constructor values show up as requestId,
        // entries, zoneId, timestamp, payloadType and payload in the JSON below.
        ReportTask(i5(), a0(), mu { reports += it }, listOf("e1"), "req-1", f5(), JSONObject(), JSONObject(), 7, 1000L, 2, "body").run()
        // run() only posts the report to the main looper; nothing arrives until the looper is
        // idled.
        assertTrue(reports.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            """{"requestId":"req-1","entries":["e1"],"metadata":{},"auuid":{},"zoneId":7,"timestamp":1000,"payloadType":2,"payload":"body"}""",
            reports.single().toString(),
        )
    }

    @Test
    fun metaAndApsConfigBuildersGiveTheirAdsConfigs() {
        val interstitial = InterstitialAd()
        val builder = interstitial.buildLoadAdConfig()
        InterstitialAdHelper.withBid(builder, "bid-1")
        // The load config is built from the interstitial's builder, with the bid attached through
        // withBid.
        val load = InterstitialAdHelper.buildLoadConfig(builder) as AdConfig
        assertSame(interstitial, load.ad)
        assertEquals("bid-1", load.bid)
        assertSame(interstitial, (InterstitialConfigs.showConfig(interstitial).build() as AdConfig).ad)
        val rewarded = RewardedVideoAd()
        assertSame(rewarded, (RewardedAdConfigHelper.buildShowConfig(rewarded.buildShowAdConfig()) as AdConfig).ad)
        assertSame(rewarded, (AdConfigBuilders.buildLoadConfig(rewarded).build() as AdConfig).ad)
        AdRegistrationHelper.setTestMode(true)
        assertTrue(AdRegistrationHelper.isTestMode())
        // Set back to false so the flag does not carry over past this test.
        AdRegistrationHelper.setTestMode(false)
        assertFalse(AdRegistrationHelper.isTestMode())
    }

    @Test
    fun igniteServiceBindsThroughTheContextAndItsCallbackHearsTheConnection() {
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentName("com.digitalturbine.ignite", "com.digitalturbine.ignite.cl.IgniteRemoteService")
        val binder = Binder()
        // Robolectric binds an intent for this component to the given binder, so bindService
        // connects without an installed service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(component), component, binder)
        val connected = mutableListOf<ComponentName>()
        val callback = object : IgniteServiceCallback {
            override fun onIgniteServiceConnected(name: ComponentName, service: IBinder) { connected += name }
            override fun onIgniteServiceAuthenticated(authToken: String) {}
            override fun onIgniteServiceAuthenticationFailed(error: String) {}
            override fun onIgniteServiceConnectionFailed(error: String) {}
            override fun onOdtUnsupported() {}
        }
        val connection = IgniteConnection(app, component.packageName, callback)
        ServiceBinder(connection).run()
        // A binder whose connection has a null context must not produce a connection.
        ServiceBinder(IgniteConnection(null, component.packageName, callback)).run()
        // Service connections are delivered on the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(component), connected)
        // The connection's holder keeps a service whose binder is the very one handed out above.
        assertSame(binder, connection.holder.service.asBinder())
    }
}
