// Stand-in for the Moloco SDK's ad renderer types (its xenoss renderer, not served): what the ads ask of the renderers they load and show.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import kotlinx.coroutines.flow.StateFlow
import unnamed.AdAssetList
import unnamed.AggregatedOptions
import unnamed.FlagProvider
import unnamed.FullscreenListener
import unnamed.HasCreativeType
import unnamed.InternalError
import unnamed.TimeoutError

/** Something that loads (kz4GhC, answering through [y7sP_2]); isLoaded tells whether it has. */
interface y7sP {
    val isLoaded: StateFlow<Boolean>
    fun kz4GhC(timeoutMillis: Long, callback: y7sP_2?)

    /** The load's answer: a() loaded, eDa() timed out, y7sP() failed. */
    interface y7sP_2 {
        fun a()
        fun eDa(timeoutError: TimeoutError)
        fun y7sP(internalError: InternalError)
    }
}

typealias AdLoad = y7sP

/**
 * A fullscreen renderer: it loads, then shows with options [O] telling [L] (D9V48o);
 * y() (and isEnabled()) tells whether it is displaying, l() whether it is ready.
 */
interface eDa<L : FullscreenListener, O> : y7sP, FlagProvider, HasCreativeType {
    fun y(): StateFlow<Boolean>
    fun l(): StateFlow<Boolean>
    fun D9V48o(options: O, listener: L?)
    fun destroy()
    override fun isEnabled(): StateFlow<Boolean> = y()
}

/** A fullscreen renderer shown with the aggregated options (the MRAID renderer's type). */
interface h<L : FullscreenListener> : eDa<L, AggregatedOptions>

/**
 * A native renderer: n() its prepared assets, p() whether j() opens the ad's link,
 * qudX88(asset id) opens an asset's link (or the ad's), t() fires the impression trackers.
 */
interface bsi : y7sP {
    fun n(): AdAssetList?
    fun p(): Boolean
    fun j()
    fun qudX88(bundleUrl: Int?): Boolean
    fun t()
}
