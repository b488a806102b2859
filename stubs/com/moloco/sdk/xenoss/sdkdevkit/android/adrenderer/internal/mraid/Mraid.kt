// Stand-in for the Moloco SDK's MRAID renderer types that its pieces name (no registry serves the SDK): the fullscreen MRAID content's controller (bsi) and the MRAID commands (D9V48o).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import unnamed.TimerStateHolder

/** The fullscreen MRAID content: its close countdown. */
interface bsi : TimerStateHolder

/** A command the MRAID creative sends. */
enum class D9V48o { Close, Expand, Open, Resize, SetOrientationProperties, PlayVideo }
