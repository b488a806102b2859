/*
 * Drives the SDK's ad objects under Robolectric against a local StandInServer, which is started
 * before and stopped after each test. The tests cover the factory built from an init response with
 * three placements, interstitial and native loads from bid JSON, building the bid request and
 * token, decoding the bid response, uploading metrics and the stored id. bidResponse() wraps a
 * markup in the minimal bid JSON the loads read. waitFor() polls a condition while idling the main
 * looper, since results come from background work and main-thread callbacks. Events records every
 * load and show callback as text, so sequences and error types can be compared exactly.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.moloco.sdk.publisher.privacy.MolocoPrivacy
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ads.PlaceholderAd
import stubs.server.StandInServer
import java.time.Duration

/** The Moloco SDK's pieces: its ad factory and ads, bid request and response, metrics, ids. */
@RunWith(RobolectricTestRunner::class)
class MolocoSdkTest {
    /**
     * Set in start(), so each test gets a new server; stop() releases the port.
     */
    private lateinit var server: StandInServer
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * One HTTP worker shared by every ad the factory creates here.
     */
    private val http = WorkerFactory.create(object : WorkerHost {})
    /**
     * Tracker URLs point at the local server, so a fired tracker shows up in molocoRequests().
     */
    private val track = "http://127.0.0.1:${StandInServer.PORT}/moloco/track"

    /**
     * The SDK's ad factory as its service locator makes it, for a server placement of each kind: an
     * image native ad, one without native info, an interstitial.
     */
    private val factory = SdkGraph.InitModule.getOrCreateInitializer(
        InitResponse.newBuilder().setAdsEnabled(true)
            .addPlacements(placement("img", InitResponse.Placement.Type.NATIVE, InitResponse.Placement.NativeInfo.Kind.IMAGE))
            .addPlacements(placement("bare", InitResponse.Placement.Type.NATIVE, null))
            .addPlacements(placement("inter", InitResponse.Placement.Type.INTERSTITIAL, null))
            .build(),
    )

    /**
     * Native info is set only when a kind is given; passing null leaves a native placement without
     * it, as for bare.
     */
    private fun placement(id: String, type: InitResponse.Placement.Type, kind: InitResponse.Placement.NativeInfo.Kind?) =
        InitResponse.Placement.newBuilder().setId(id).setType(type).apply {
            if (kind != null) setNativeInfo(InitResponse.Placement.NativeInfo.newBuilder().setKind(kind))
        }.build()

    /**
     * adm is JSON-encoded so quotes in the markup stay valid. The escaped dollar sign leaves the
     * literal AUCTION_PRICE macro in burl, so with price 1.5 a decoded burl reads b?p=1.5.
     */
    private fun bidResponse(adm: String, ext: String = "{}") =
        """{"seatbid":[{"bid":[{"adm":${Json.encodeToString(adm)},"price":1.5,"burl":"b?p=${'$'}{AUCTION_PRICE}","ext":$ext}]}]}"""

    /**
     * Polls every 10 ms for up to 10 s, idling the main looper each time so posted callbacks run.
     * On timeout check throws IllegalStateException naming what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /**
     * One object acts as both load and show listener, so heard holds a single combined sequence
     * such as loaded, shown, hidden.
     */
    private class Events : AdLoad.Listener, InterstitialAdShowListener {
        val heard = mutableListOf<String>()
        override fun onAdLoadSuccess(molocoAd: MolocoAd) { heard += "loaded" }
        override fun onAdLoadFailed(molocoAdError: MolocoAdError) { heard += "load failed ${molocoAdError.errorType}" }
        override fun onAdShowSuccess(molocoAd: MolocoAd) { heard += "shown" }
        override fun onAdShowFailed(molocoAdError: MolocoAdError) { heard += "show failed ${molocoAdError.errorType}" }
        override fun onAdHidden(molocoAd: MolocoAd) { heard += "hidden" }
        override fun onAdClicked(molocoAd: MolocoAd) { heard += "clicked" }
    }

    @Before
    fun start() {
        server = StandInServer(StandInServer.PORT).start()
        SdkKeyProvider.init(context)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun factoryCreatesTheAdsOfEachEnabledFormatOnly() {
        // One empty service set, tracker and link handler are shared by every factory call below.
        val tracker = ViewVisibilityTracker()
        val services = object : AppLifecycleTrackerService {}
        val link = ExternalLinkHandler {}
        // The local helpers let each case vary only the placement id.
        fun interstitial(id: String) = factory.createInterstitialAd(context, services, id, tracker, link, http, WebViewParams(), LoadTimeoutManager())
        fun native(id: String) = factory.createNativeAd(context, services, { true }, id, tracker, link, http, ViewLifecycleOwnerSingleton())

        assertNotNull(interstitial("inter"))
        // moloco_test_placement is not in the init response, yet it still yields interstitial,
        // rewarded and banner ads.
        assertNotNull(interstitial("moloco_test_placement"))
        assertTrue(factory.createRewardedInterstitialAd(context, services, "moloco_test_placement", tracker, link, http, WebViewParams(), LoadTimeoutManager()) is RewardedInterstitialAd)
        assertNotNull(factory.createBanner(context, services, "moloco_test_placement", tracker, link, WebViewParams(), LoadTimeoutManager(), ViewLifecycleOwnerSingleton()))
        assertNotNull(factory.createNativeBanner(context, services, "img", tracker, link, http, LoadTimeoutManager()))
        // the built-in test placement is a video native ad, the server's "img" an image one
        assertEquals(fullRequirements, native("moloco_test_placement")!!.nativeAdOrtbRequestRequirements)
        assertEquals(videoRequirements, native("img")!!.nativeAdOrtbRequestRequirements)
        // a native placement without native info, a format the id is not listed for, an unknown id
        assertNull(native("bare"))
        assertNull(factory.createRewardedInterstitialAd(context, services, "inter", tracker, link, http, WebViewParams(), LoadTimeoutManager()))
        assertNull(interstitial("unknown"))
    }

    @Test
    fun interstitialLoadsFromABidShowsAndReportsItsShowAndFailsOnBrokenResponses() {
        val ad = factory.createInterstitialAd(context, object : AppLifecycleTrackerService {}, "inter", ViewVisibilityTracker(),
            ExternalLinkHandler {}, http, WebViewParams(), LoadTimeoutManager())!!
        val events = Events()
        // An empty body and a response with no seat bids must each fail with AD_LOAD_FAILED; heard
        // is cleared between cases so each assertion sees one event.
        for (broken in listOf("", "{\"seatbid\":[]}")) {
            ad.load(broken, events)
            waitFor("the failed load") { events.heard.isNotEmpty() }
            assertEquals(listOf("load failed AD_LOAD_FAILED"), events.heard)
            events.heard.clear()
        }
        // A show before any successful load is refused with AD_SHOW_ERROR_NOT_LOADED.
        ad.show(events)
        waitFor("the refused show") { events.heard.isNotEmpty() }
        assertEquals(listOf("show failed AD_SHOW_ERROR_NOT_LOADED"), events.heard)
        events.heard.clear()

        // Pushes an activity so the show has a current activity to run in.
        ActivityStack.push(Robolectric.buildActivity(Activity::class.java).setup().get())
        // MRAID markup whose player ext enables a display tracker pointing at the local server
        // with ?display.
        ad.load(bidResponse("<script src=\"mraid.js\"></script>", """{"player":{"display_tracker":{"enabled":true,"url":"$track?display"}}}"""), events)
        waitFor("the load") { ad.isLoaded() }
        ad.show(events)
        // Two entries: loaded from the load and shown from the show.
        waitFor("the show") { events.heard.size == 2 }
        // Advancing the looper by SHOW_MS lets the shown ad close, which adds hidden as the third
        // entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PlaceholderAd.SHOW_MS))
        waitFor("the close") { events.heard.size == 3 }
        assertEquals(listOf("loaded", "shown", "hidden"), events.heard)
        // The display tracker is a separate request that may land after the close, so it is polled
        // for.
        waitFor("the display tracker") { server.molocoRequests().any { it.key == "/moloco/track?display" } }
    }

    @Test
    fun nativeAdParsesItsMarkupLoadsItsAssetsAndFiresItsImpressionTrackersOnce() {
        val ad = factory.createNativeAd(context, object : AppLifecycleTrackerService {}, { true }, "img", ViewVisibilityTracker(),
            ExternalLinkHandler {}, http, ViewLifecycleOwnerSingleton())!!
        val images = "http://127.0.0.1:${StandInServer.PORT}/images"
        // Only icon.png is served; none.png is never held, so the second broken markup fails on
        // its required image.
        server.holdImage("icon.png", byteArrayOf(1, 2, 3))
        val events = Events()
        // markup that is no native ad, and one whose required image is not there
        for (broken in listOf("<html/>", """{"native":{"assets":[{"id":1,"required":1,"img":{"url":"$images/none.png"}}]}}""")) {
            ad.load(bidResponse(broken), events)
            waitFor("the failed load") { events.heard.isNotEmpty() }
            assertEquals(listOf("load failed AD_LOAD_FAILED"), events.heard)
            events.heard.clear()
        }

        // Assets: title id 4, data id 6 as the description, required image id 0 as the icon and
        // data id 7 as the rating, plus one imptracker and one event tracker.
        ad.load(bidResponse("""{"native":{"assets":[{"id":4,"title":{"text":"Title"}},{"id":6,"data":{"value":"Body"}},{"id":0,"required":1,"img":{"url":"$images/icon.png"}},{"id":7,"data":{"value":"4.5"}}],"imptrackers":["$track?imp"],"eventtrackers":[{"event":1,"method":1,"url":"$track?event"}]}}"""), events)
        waitFor("the load") { ad.isLoaded() }
        // The rating string 4.5 comes back as a Float.
        assertEquals(listOf("Title", "Body", 4.5f), listOf(ad.title, ad.description, ad.rating))
        // The icon is downloaded to a local file whose URI path holds the served bytes 1, 2, 3.
        assertEquals(listOf<Byte>(1, 2, 3), java.io.File(android.net.Uri.parse(ad.iconUri).path!!).readBytes().toList())
        ad.handleImpression()
        // A second impression must not fire the trackers again.
        ad.handleImpression()
        // Waits for both trackers, then sleeps 200 ms so a duplicate would arrive before the exact
        // check.
        waitFor("the trackers") { server.molocoRequests().size >= 2 }
        Thread.sleep(200)
        assertEquals(listOf("/moloco/track?event", "/moloco/track?imp"), server.molocoRequests().map { it.key }.sorted())
    }

    @Test
    fun bidRequestIsBuiltFromDeviceAndPrivacyAndResponseGetsItsAuctionPrice() = runBlocking {
        val screen = ScreenInfoProvider(context).invoke()
        val device = DeviceInfo("10.0.0.1", "ua", "Pixel", "android", "en", "Google", true, 2, "ifa", 13)
        val request = BidRequestBuilder(device, screen).buildRequest(
            MolocoPrivacy.PrivacySettings(isUserConsent = true, isDoNotSell = false, usPrivacy = "1YN-"), BidTokenConfig(true))
        assertTrue(request.privacy.userConsent)
        assertEquals("1YN-", request.privacy.usPrivacy)
        assertEquals(listOf(5, screen.screenWidthPx, screen.screenHeightPx, 2), request.device.run { listOf(deviceType, w, h, connectionType) })
        // The dp width is the pixel width divided by density; for example, 1080 px at density
        // 2.625 gives about 411.4 dp.
        assertEquals(screen.screenWidthPx / screen.density, screen.screenWidthDp)
        // The timestamp is in microseconds but whole seconds, so it is a multiple of 1 000 000.
        assertEquals(0L, request.device.timestampMicros % 1_000_000)
        // The token parses as a BidTokenMessage whose secret is the second argument, the single
        // byte 9.
        val token = BidRequestBuilder(device, screen).signBidToken(byteArrayOf(1, 2), byteArrayOf(9))
        assertEquals(listOf<Byte>(9), BidTokenMessage.parseFrom(token).secret.toByteArray().toList())

        // ignoreUnknownKeys lets the decoder skip JSON keys the model does not declare, instead of
        // failing.
        val decoder = OrtbResponseDecoder(Json { ignoreUnknownKeys = true })
        // The ext carries mtid m1. The price 1.5 replaces the AUCTION_PRICE macro in both the
        // markup and the burl, as asserted next.
        val bid = (decoder.decodeOrtbModel(bidResponse("p=${'$'}{AUCTION_PRICE}", """{"mtid":"m1"}""")) as OrtbResult.Success).value.bsi()[0].bsi()[0]
        assertEquals(listOf("p=1.5", "b?p=1.5", "m1"), listOf(bid.y7sP(), bid.bsi(), bid.resolveMtid()))
        // Malformed JSON gives an Error result rather than throwing.
        assertTrue(decoder.decodeOrtbModel("{broken") is OrtbResult.Error)
    }

    @Test
    fun metricEventsAreRecordedAndTheUnexpiredOnesSentAsOneBatch() = runBlocking {
        val dao = com.moloco.sdk.acm.db.y7sP()
        val now = System.currentTimeMillis()
        // Stored 120 000 ms before now; the ExpirationChecker below, given the same clock and 60,
        // must treat it as expired.
        dao.eDa(MetricEvent("old", now - 120_000, ScheduleType.COUNT, 1, emptyList()))
        // The scheduler and recorder share the fixed clock now, so expiry does not depend on how
        // long the test runs.
        val scheduler = RequestScheduler(dao, MetricsBuilder(ExpirationChecker({ now }, 60)))
        val recorder = MetricsRecorder(dao, { now }, scheduler, ApplicationLifecycle())
        // The timer gets twelve params, but the sent timer metric is expected to carry only 10
        // tags.
        val timer = EventBuilder.create("load").apply { (1..12).forEach { addParam("k$it", "v") } }
        recorder.onTimerEvent(timer)
        recorder.onCountEvent(CountEvent("shows", 3, listOf(EventParam("ad_type", "native"))))

        // each recorded event schedules an upload of what is stored: the expired event is dropped
        val batches = server.molocoRequests().filter { it.key == "/moloco/metrics" }.map { ClientMetrics.parseFrom(it.value) }
        assertEquals(2, batches.size)
        assertEquals(listOf("load"), batches[0].timerMetricsList.map { it.name })
        assertEquals(10, batches[0].timerMetricsList[0].tagsCount)
        assertEquals(0, batches[0].countMetricsCount)
        assertEquals(listOf("shows"), batches[1].countMetricsList.map { it.name })
        // A param is sent as a single name:value tag.
        assertEquals(listOf("ad_type:native"), batches[1].countMetricsList[0].tagsList)
        assertEquals(3, batches[1].countMetricsList[0].count)
        // Both the sent events and the expired one are gone from the store.
        assertTrue(dao.all().isEmpty())
    }

    @Test
    fun idIsMadeOnceAndReadBackTheSame() = runBlocking {
        // the SDK's id, kept in its preferences (a DataStore)
        val id = SdkGraph.SdkInfoModule.versionInfo.allocateId()
        // A new LockedIdAllocator on the same core info reads back the stored id rather than
        // generating another.
        assertEquals(id, LockedIdAllocator(UuidGenerator(), SdkGraph.SdkInfoModule.coreInfo).allocateId())
        assertEquals(id, SdkGraph.SdkInfoModule.coreInfo.getToken())
        // 36 is the length of a canonical UUID string: 32 hex digits and 4 hyphens.
        assertEquals(36, id.length)
    }
}
