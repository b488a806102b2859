// Stand-in for the Moloco SDK's VAST player control that its linear ad names (no registry serves the SDK): its countdown and its release.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import unnamed.TimerStateHolder

interface PlaybackController : TimerStateHolder {
    fun release()
}
