package okio.internal

import android.app.Activity
import unnamed.ApplicationHolder
import unnamed.EventEditor
import unnamed.ExperimentTracker
import unnamed.Log
import unnamed.PrefsStore
import unnamed.TimeUtil

/**
 * Singleton that builds and commits reporting events.
 */
class EventReporter {

    private constructor()

    // Report the installer package under the given event name
    fun recordLaunch(name: String) {
        val editor = obtainEditor(
            112,
            name
        )
        val pkg = ExperimentTracker.instance.getInstallerPackage(ApplicationHolder.getApplication())

        editor.put(StringDecoder.decode(""), pkg)
        editor.editor.commit()
    }

    // Report the installer package under the given event name
    fun recordStart(name: String) {
        val editor = obtainEditor(
            112,
            name
        )
        val pkg = ExperimentTracker.instance.getInstallerPackage(ApplicationHolder.getApplication())

        editor.put(StringDecoder.decode(""), pkg)
        editor.editor.commit()
    }


    // Build request event with timing (seconds since the stored start time)
    fun createTimedEvent(
        name: String,
        appid: String,
        reqAddr: String,
        reqIndex: Int
    ): EventEditor {
        val editor = createRequestEvent(name, appid, reqAddr, reqIndex)

        val start = PrefsStore.getLong(StringDecoder.decode(""))
        editor.put(
            StringDecoder.decode(""),
            TimeUtil.secondsSince(start)
        )
        return editor
    }

    // Save raw event data with duration (seconds)
    fun saveEventData(name: String, data: String) {
        val start = PrefsStore.getLong(StringDecoder.decode(""))
        if (start == 0L) {
            Log.log(logTag, StringDecoder.decode(""))
            return
        }

        val editor = obtainEditor(113, name)
        editor.put(ConstantsHolder.JsonKeys.signKey, data)
            .put(
                StringDecoder.decode(""),
                TimeUtil.secondsSince(start)
            )
        editor.editor.commit()
    }

    // Report seconds elapsed since the stored start time
    fun flushEmptyEvent() {
        val seconds = TimeUtil.secondsSince(
            PrefsStore.getLong(StringDecoder.decode(""))
        )

        val editor = obtainEditor(512, StringDecoder.decode(""))
        editor.put(StringDecoder.decode(""), seconds)
            .put(StringDecoder.decode(""), seconds)
        editor.editor.commit()
    }

    // Report an event, optionally with the activity's class name
    fun attachActivity(name: String, activity: Activity? = null) {
        val editor = EventTracker.getInstance()
            .createEvent511(name)

        if (activity != null) {
            editor.put(StringDecoder.decode(""), activity.componentName.className)
        }

        editor.commit()
    }

    // Record a request address and its error message
    fun recordError(reqAddr: String, errorMsg: String) {
        val editor = obtainEditor(512, StringDecoder.decode(""))
        editor.put(StringDecoder.decode(""), reqAddr)
            .put(StringDecoder.decode(""), errorMsg)
        editor.editor.commit()
    }

    // Record milliseconds elapsed since the given time
    fun recordDuration(name: String, time: Long) {
        val editor = obtainEditor(511, name)
        editor.put(StringDecoder.decode(""), TimeUtil.elapsedSince(time))
        editor.editor.commit()
    }

    // Build base request event with shared fields
    fun createRequestEvent(
        name: String,
        appid: String,
        reqAddr: String,
        reqIndex: Int
    ): EventEditor {
        val editor = obtainEditor(217, name)
        editor.put(StringDecoder.decode(""), appid)
            .put(StringDecoder.decode(""), StringDecoder.decode(""))
            .put(StringDecoder.decode(""), StringDecoder.decode(""))
            .put(StringDecoder.decode(""), reqAddr)
            .put(StringDecoder.decode(""), reqIndex)
            .put(StringDecoder.decode(""), StringDecoder.decode(""))
        return editor
    }

    // Record key/value pair plus elapsed seconds and launch count
    fun recordKeyValues(name: String, key1: String, key2: String) {
        val seconds = TimeUtil.secondsSince(
            PrefsStore.getLong(StringDecoder.decode(""))
        )

        val editor = obtainEditor(512, name)
        editor.put(StringDecoder.decode(""), key1)
            .put(StringDecoder.decode(""), key2)
            .put(StringDecoder.decode(""), seconds)
        editor.put(
            StringDecoder.decode(""),
            ExperimentTracker.instance.launchCount
        )
        editor.editor.commit()
    }

    // Create and finish the appropriate event editor based on type
    private fun obtainEditor(type: Int, name: String): EventEditor {
        val tracker = EventTracker.getInstance()

        val editor = when (type) {
            112 -> tracker.createEvent(name) as EventEditor
            113 -> tracker.createLogEvent(name) as EventEditor
            217 -> tracker.createEvent217(name) as EventEditor
            511 -> tracker.createEvent511(name) as EventEditor
            512 -> tracker.createEvent512(name) as EventEditor
            else -> tracker.createTypedEvent(1, 0, "") as EventEditor
        }

        editor.finish()
        return editor
    }

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode("")

        // Singleton instance
        private val lazyInstance = lazy { EventReporter() }

        fun getInstance(): EventReporter = lazyInstance.value
    }
}
