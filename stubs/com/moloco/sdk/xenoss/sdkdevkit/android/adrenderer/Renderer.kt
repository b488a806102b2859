// Stand-in for the Moloco SDK's ad renderer type (its xenoss renderer, not built here): what a fullscreen ad asks of the renderer it loads and shows.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import kotlinx.coroutines.flow.StateFlow
import unnamed.AggregatedOptions
import unnamed.FlagProvider
import unnamed.HasCreativeType
import unnamed.InternalError
import unnamed.ListenerMarker
import unnamed.TimeoutError

/**
 * A renderer loads its markup (kz4GhC, answering through [y7sP_2]), then shows it (D9V48o);
 * y() (and isEnabled()) tells whether it is displaying, l() whether it is ready.
 */
interface y7sP : FlagProvider, HasCreativeType {
    val isLoaded: StateFlow<Boolean>
    fun kz4GhC(timeoutMillis: Long, callback: y7sP_2?)
    fun y(): StateFlow<Boolean>
    fun l(): StateFlow<Boolean>
    fun D9V48o(options: AggregatedOptions, listener: ListenerMarker?)
    fun destroy()
    override fun isEnabled(): StateFlow<Boolean> = y()

    /** The load's answer: a() loaded, eDa() timed out, y7sP() failed. */
    interface y7sP_2 {
        fun a()
        fun eDa(timeoutError: TimeoutError)
        fun y7sP(internalError: InternalError)
    }
}
