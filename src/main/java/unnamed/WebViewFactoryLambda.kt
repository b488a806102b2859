/*
 * Adapts a view factory into a Context-to-View function by binding the WebView, index, visibility
 * flag, event callback and params.
 */
package unnamed

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.MutableState as MutableValue
import unnamed.CustomUserEventBuilderService.ClickEvents.ButtonInfo

class WebViewFactoryLambda(
    private val factory: (Context, WebView, Int, MutableValue<Boolean>, (ButtonInfo) -> Unit, () -> Unit, WebViewParams) -> View,
    private val webView: WebView,
    private val index: Int,
    private val visibility: MutableValue<Boolean>,
    private val onEvent: (ButtonInfo) -> Unit,
    private val params: WebViewParams,
    private val onClose: () -> Unit
) : (Context) -> View {
    override fun invoke(context: Context): View {
        // The close callback is wrapped so that onClose fires only while visibility is true,
        // matching DismissAction.
        return factory(context, webView, index, visibility, onEvent, {
            if (visibility.value) onClose()
        }, params)
    }
}
