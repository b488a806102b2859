/*
 * Counts started activities through registered lifecycle callbacks to tell when the app enters the
 * foreground or background, and reports launch and duration events to EventReporter. A start that
 * lifts the activity count from zero runs onForeground and onAppOpened. A stop that drops it to
 * zero runs onBackground, which stamps lastTimestamp, starts a 30-second TimeoutTimer and posts a
 * 10-second delayed message to a background HandlerThread; resuming any activity cancels that
 * message. Times persisted in PrefsStore are compared with the current time to decide whether a
 * session expired or the app restarted. init must run before anything is tracked.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import okio.internal.G
import okio.internal.EventReporter
import java.util.concurrent.TimeUnit
import kotlin.math.abs

internal class AppLifecycleTracker private constructor() {
    private val thread: HandlerThread = HandlerThread(G.a(""))
    private val handler: Handler
    /**
     * Only ever goes from 0 to 1, so the launch in onActivityCreated is recorded at most once per
     * instance.
     */
    private var startedCount = 0

    private var foregroundCount = 0
    /**
     * Started but not yet stopped activities; its 0-to-1 and 1-to-0 transitions mark foreground
     * and background.
     */
    private var activityCount = 0
    private val MSG_TIMEOUT = 2
    /**
     * Wall-clock millis of the last background transition or timer firing, read by onAppOpened,
     * onTimerFired and checkAndRecordTimeout.
     */
    private var lastTimestamp = 0L
    private val lifecycleCallbacks = object : ApplicationHolder.ActivityCallbacks() {
        override fun onActivityStarted(activity: Activity) {
            super.onActivityStarted(activity)
            Log.sink.debug(G.a(""), G.a("")+activity)
            // Zero means this start brings the app out of the background, or is the first start.
            if (activityCount == 0) {
                //app在前台
                onForeground(activity)
                //添加最近打开事件
                onAppOpened()
                Log.sink.info(G.a(""), G.a(""))
            }
            //记录activity数量
            activityCount++
            Log.sink.info(G.a(""), G.a("")+activityCount)
            //记录qp页面数量
            if (isMetaDataEnabled(activity)) foregroundCount++
        }

        override fun onActivityStopped(activity: Activity) {
            super.onActivityStopped(activity)
            Log.sink.debug(G.a(""), G.a("")+activity)
            //记录activity数量
            activityCount--
            if (activityCount == 0) {
                Log.sink.info(G.a(""), G.a(""))
                onBackground(activity)
            }
            //qp页面数量
            if (isLauncherActivity(activity)) foregroundCount--
        }

        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            Log.sink.debug(G.a(""), G.a("")+activity)
            // 清除上次定时器
            handler.removeMessages(MSG_TIMEOUT)
            EventReporter.getInstance().attachActivity(G.a(""), activity)
            checkSessionExpired()
        }

        override fun onActivityCreated(activity: Activity) {
            super.onActivityCreated(activity)
            Log.sink.debug(G.a(""), G.a("")+activity)
            // 单次APP开关，计算启动事件
            if (isLauncherActivity(activity) && startedCount == 0) {
                startedCount++
                EventReporter.getInstance().recordLaunch(G.a(""))
            }
        }

        override fun onActivityPaused(activity: Activity) {
            super.onActivityPaused(activity)
            Log.sink.debug(G.a(""), G.a("")+activity)
        }
    }
    private val timeoutMillis = TimeUnit.SECONDS.toMillis(30)
    private val timer = TimeoutTimer(timeoutMillis) { onTimerFired() }

    /**
     * The thread must be started before its looper is read, because the handler is bound to that
     * looper and runs checkAndRecordTimeout off the main thread.
     */
    init {
        thread.start()
        val looper = thread.looper
        handler = object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                if (msg.what == MSG_TIMEOUT) {
                    getInstance().checkAndRecordTimeout()
                }
            }
        }
    }

    private fun onForeground(activity: Activity) {
        Log.sink.debug(TAG, G.a("") + activity)
        EventReporter.getInstance().attachActivity(G.a(""), activity)
    }

    private fun onBackground(activity: Activity) {
        Log.sink.debug(TAG, G.a("") + activity)
        EventReporter.getInstance().recordLaunch(G.a(""))
        lastTimestamp = System.currentTimeMillis()
        // The timer is started before the delayed message is posted; the 10-second delay matches
        // the 10-second threshold in checkAndRecordTimeout.
        timer.start()

        // 记录上次APP消失，用于判断APP会话时长
        Log.sink.debug(TAG, G.a(""))
        handler.removeMessages(MSG_TIMEOUT)
        val msg = Message()
        msg.what = MSG_TIMEOUT
        handler.sendMessageDelayed(msg, 10 * 1000)
    }

    /**
     * @return 当前页面是否开启了qp统计
     */
    private fun isMetaDataEnabled(activity: Activity): Boolean {
        // Stays null when the activity is not found, which leads to false.
        var info: ActivityInfo? = null
        try {
            info = activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (info != null) info.metaData?.let { return it.getBoolean(G.a("")) }
        return false
    }

    /**
     * @return 当前页面是否为启动页
     */
    private fun isLauncherActivity(activity: Activity): Boolean {
        val intent = Intent(G.a(""))
        intent.addCategory(G.a(""))
        val pm = activity.packageManager
        // Each activity that resolves the intent is compared by class name with the given
        // activity.
        val ril = pm.queryIntentActivities(intent, 0x1)
        for (x in ril) {
            if (activity.javaClass.name == x.activityInfo.name) return true
        }
        return false
    }

    /**
     * With a stored time of 1000 and lastTimestamp of 61000, duration is 60000; a negative stored
     * time, or a result of zero or less, falls back to timeoutMillis (30000). The stored time and
     * lastTimestamp then move to now.
     */
    private fun onTimerFired() {
        val prefs = PrefsStore
        var duration = prefs.getLong(G.a(""))
        val timestamp = System.currentTimeMillis()
        if (duration >= 0) duration = lastTimestamp - duration
        if (duration <= 0) duration = timeoutMillis
        Log.sink.debug(TAG, G.a("") + duration)
        if (duration >= 0) {
            // 记录重启标记
            prefs.put(G.a(""), timestamp)
            lastTimestamp = timestamp
            // 用户使用APP时长
            EventReporter.getInstance().recordDuration(G.a(""), duration)
        }
    }

    /**
     * Pauses a running timer, resumes a paused one, and does nothing in any other state.
     */
    private fun toggleTimer() {
        if (timer.isRunning) {
            timer.pause()
            Log.sink.debug(TAG, G.a(""))
        } else if (timer.isPaused) {
            timer.resume()
            Log.sink.debug(TAG, G.a(""))
        }
    }

    fun checkSessionExpired() {
        val prefs = PrefsStore
        val sessionStartTime = prefs.getLong(G.a(""))
        val now = System.currentTimeMillis()
        // More than 3,600,000 ms (one hour) since the stored time starts a new session: the time
        // is reset to now and a launch is recorded.
        if (now - sessionStartTime > 60 * 60 * 1000) {
            prefs.put(G.a(""), now)
            EventReporter.getInstance().recordLaunch(G.a(""))
        }
    }

    /**
     * 检测APP是否重启
     */
    fun checkAndRecordTimeout(): Boolean {
        // Returns true only when the stored time is positive and more than 10 seconds old. A zero
        // stores now and returns false; a negative value changes nothing. With oldTime 100000,
        // lastTimestamp 160000 and now 175000, 60000 is reported and the timer reset.
        val prefs = PrefsStore
        val oldTime = prefs.getLong(G.a(""))
        val timestamp = System.currentTimeMillis()
        Log.sink.debug(TAG, G.a("") + oldTime)
        // 超时或者存储时间为空
        if (oldTime == 0L) {
            //时间无记录，第一次启动app
            prefs.put(G.a(""), timestamp)
        } else if (oldTime > 0L && timestamp - oldTime > 10 * 1000) {
            // 超过10秒
            prefs.put(G.a(""), timestamp)
            val duration = lastTimestamp - oldTime
            Log.sink.debug(TAG, G.a("") + oldTime + G.a("") + lastTimestamp)
            if (duration > 0) {
                timer.reset()
                EventReporter.getInstance().recordDuration(G.a(""), duration)
            } else Log.sink.debug(TAG, G.a(""))
            return true
        }
        return false
    }

    fun onAppOpened() {
        toggleTimer()
        val ONEDAY = TimeUnit.DAYS.toMillis(1)
        val current = System.currentTimeMillis()
        // 判断是否是每日第一次打开
        val days = current / ONEDAY
        val lastDays = lastTimestamp / ONEDAY
        // Records a launch when 30 seconds or more have passed since lastTimestamp, or the day
        // index changed.
        if (abs((System.currentTimeMillis() - lastTimestamp).toDouble()) >= TimeUnit.SECONDS.toMillis(30) || lastDays != days) {
            EventReporter.getInstance().recordLaunch(G.a(""))
        }
        PrefsStore.put(G.a(""), System.currentTimeMillis())
    }

    fun init(context: Context) {
        ActivityLifecycleTracker.register(lifecycleCallbacks)
    }

    companion object {
        private val TAG = G.a("")
        /**
         * On the first getInstance call, lazy creates the single instance, which starts the
         * HandlerThread.
         */
        private val instanceLazy = lazy { AppLifecycleTracker() }

        fun getInstance(): AppLifecycleTracker {
            return instanceLazy.value
        }
    }
}
