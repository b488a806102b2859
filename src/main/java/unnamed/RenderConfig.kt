/*
 * Bundles render options with defaults: five retries, a five-second timeout, a retry delay of 5,
 * sound on and auto-close enabled.
 */
package unnamed

import android.content.Context
import android.view.View
import unnamed.AdOverlayPresenter as AdModel

class RenderConfig(
    val autoClose: Boolean = true,
    val fullscreen: Boolean? = null,
    val retryCount: Int = 5,
    val timeoutSeconds: Int = 5,
    val retryDelay: Int = 5,
    val muted: Boolean = false,
    val showCloseButton: Boolean = false,
    // lambda render: nhận context + AdModel, trả về View
    val VastRenderer: ((Context, AdModel) -> View) = RenderDefaults.defaultRenderer()
)
