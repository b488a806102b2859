/*
 * Process-wide event tracking entry point that routes event creation, saving and flushing to a
 * single EventDispatcher. Nothing is forwarded until init has run, because every call checks the
 * enabled flag, which only init sets. init also starts the lifecycle, connectivity, queue and
 * experiment components and records a start timestamp. The create methods build an EventEditor
 * from a type, a source number and an event id, and hand it to the dispatcher.
 */
package okio.internal

import android.content.Context
import unnamed.EventEditor
import unnamed.Event2
import unnamed.ExperimentTracker
import unnamed.AppLifecycleTracker
import unnamed.ConnectivityMonitor
import unnamed.PrefsStore

class EventTracker private constructor() {

    companion object {
        private val logTag = EncodedStrings.decode("")
        /**
         * Kotlin lazy is synchronized by default, so concurrent first calls still build one
         * tracker; getInstance and instance2 return the same object.
         */
        private val instance = lazy { EventTracker() }

        val instance2: EventTracker
            get() = instance.value

        @JvmStatic
        fun getInstance(): EventTracker = instance.value
    }

    private val dispatcher = EventDispatcher()
    /**
     * Set only in init and never cleared, so until init runs, every forwarding method below
     * silently does nothing.
     */
    private var enabled = false

    fun init(context: Context) {
        enabled = true
        // The collector adapter is added before the other components start, so it is registered
        // ahead of any adapter added later through addAdapter.
        dispatcher.addAdapter(EventInfoCollector())
        AppLifecycleTracker.getInstance().init(context)
        ConnectivityMonitor.getInstance().init(context)
        BeanQueue.lazyInstance.initialize(context)
        EventQueueManager.instance.start()
        ExperimentTracker.instance.initialize(context)
        PrefsStore.instance.put(
            EncodedStrings.decode(""),
            System.currentTimeMillis()
        )
        EventReporter.getInstance().recordStart(EncodedStrings.decode(""))
    }

    fun addAdapter(listener: NetworkEventListener?) {
        if (enabled) dispatcher.addAdapter(listener)
    }

    fun removeAdapter(adapter: NetworkEventListener?) {
        if (enabled) dispatcher.removeAdapter(adapter)
    }

    fun flush() {
        if (enabled) dispatcher.flush()
    }

    fun saveRecord(dbData: StoredEvent) {
        if (enabled) dispatcher.saveRecord(dbData)
    }

    /**
     * The event is returned even when tracking is disabled, so callers can always build on it;
     * only the dispatch is skipped.
     */
    private fun recordEvent(event: EventEditor): Event2 {
        if (enabled) dispatcher.recordEvent(event)
        return event
    }

    /**
     * Sourced events use type 2, while buildDefaultEvent uses type 1; for example,
     * createLogEvent("x") records EventEditor(2, 113, "x").
     */
    fun createEvent(eventId: String): Event2 =
        buildSourcedEvent(112, eventId)

    fun createLogEvent(eventId: String): Event2 =
        buildSourcedEvent(113, eventId)

    fun createEvent216(eventId: String): Event2 =
        buildDefaultEvent(216, eventId)

    fun createEvent217(eventId: String): Event2 =
        buildDefaultEvent(217, eventId)

    fun createEvent218(eventId: String): Event2 =
        buildDefaultEvent(218, eventId)

    fun createEvent219(eventId: String): Event2 =
        buildDefaultEvent(219, eventId)

    fun createEvent511(eventId: String): Event2 =
        buildDefaultEvent(511, eventId)

    fun createEvent512(eventId: String): Event2 =
        buildDefaultEvent(512, eventId)

    fun createEvent513(eventId: String): Event2 =
        buildDefaultEvent(513, eventId)

    /**
     * The caller supplies both type and source numbers, which bypasses the fixed pairs above.
     */
    fun createTypedEvent(type: Int, src: Int, eventId: String): Event2 =
        recordEvent(EventEditor(type, src, eventId))

    private fun buildDefaultEvent(src: Int, eventId: String): Event2 =
        recordEvent(EventEditor(1, src, eventId))

    private fun buildSourcedEvent(src: Int, eventId: String): Event2 =
        recordEvent(EventEditor(2, src, eventId))

    /**
     * Unlike recordEvent, this passes the event to dispatcher.trackEvent instead of
     * dispatcher.recordEvent.
     */
    fun trackEvent(event: EventEditor): Event2 {
        if (enabled) dispatcher.trackEvent(event)
        return event
    }
}
