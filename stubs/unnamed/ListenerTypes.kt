// Stand-in for the listener and event types of the SDK that Listener, ListenerHolder, ListenerRegistry, LazyReporter and JsonPayload come from (its name is not in the files), with an event bus that registers handlers and dispatches events to them.
package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

interface BaseListener

fun interface ListenerCallback {
    fun onEvent()
}

interface Reporter

abstract class DataValue {
    abstract fun serialize(): String
}

fun interface EventHandler<T> {
    fun handle(event: T)
}

/** Hands each event published to the handlers registered for its class, each on its executor. */
class EventBus : ListenerRegistry {
    private class Registration(val eventClass: Class<*>, val executor: Executor, val handler: EventHandler<*>)

    private val registrations = CopyOnWriteArrayList<Registration>()

    override fun <T> registerListener(busEventClass: Class<T>, executor: Executor, listener: EventHandler<in T>) {
        registrations += Registration(busEventClass, executor, listener)
    }

    fun <T> unregisterListener(busEventClass: Class<T>, listener: EventHandler<in T>) {
        registrations.removeAll { it.eventClass == busEventClass && it.handler === listener }
    }

    fun publish(event: Any) {
        registrations.filter { it.eventClass == event.javaClass }.forEach { registration ->
            @Suppress("UNCHECKED_CAST")
            val handler = registration.handler as EventHandler<Any>
            registration.executor.execute { handler.handle(event) }
        }
    }
}
