package unnamed

class EventBuilder private constructor(val eventName: String, private val eventSink: EventSink) {

    companion object {
        fun create(eventName: String): EventBuilder {
            val emitter = EventSink(EventBackend())
            return EventBuilder(eventName, emitter)
        }
    }

    val params: MutableList<EventParam> = mutableListOf()
    var timestamp: Long = 0L
        private set

    fun addParam(key: String, value: String): EventBuilder {
        if (params.size < 10 && key.length <= 50 && value.length <= 50) {
            params.add(EventParam(key, value))
        }
        return this
    }

    fun start() {
        if (timestamp == 0L) {
            timestamp = eventSink.currentTime()
        }
    }

    fun flush() {
        eventSink.send()
    }
}
