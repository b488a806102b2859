/*
 * Combines several listener interfaces with unbind and bind-finished hooks; the companion's empty
 * instance implements both hooks as no-ops, for callers that need no callbacks.
 */
package unnamed

import com.yandex.div.core.Listener

interface BindingCallbacks : Listener, com.yandex.div.core.view2.reuse.y7sP, Event, BindingLifecycle {

    fun onUnbind()

    fun onBindFinished()

    companion object {
        val empty: BindingCallbacks = object : BindingCallbacks {

            override fun onUnbind() {}

            override fun onBindFinished() {}
        }
    }
}
