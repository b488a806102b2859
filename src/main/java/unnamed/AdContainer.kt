/*
 * Holds four optional, reassignable references for one ad; each stays null until set.
 */
package unnamed

import com.moloco.sdk.internal.ortb.model.o
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.h

/**
 * T fixes the listener type that the renderer must use.
 */
class AdContainer<T : AnimatedListener>(
    var renderer: h<T>? = null,
    var model: o? = null,
    var config: AdConfig? = null,
    var session: AnimatedPresentSession? = null
)
