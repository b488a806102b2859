package unnamed

import android.webkit.WebView

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

class WebViewContentHost(
    private val webView: WebView,
    private val index: Int,
    private val onEvent: (ClickEvents.Button.ButtonInfo) -> Unit,
    private val onClose: () -> Unit,
    private val timeoutMillis: Long,
    private val createRenderer: @Composable () -> @Composable BoxScope.(Int, Boolean, Boolean, () -> Unit, (ClickEvents.Button.ButtonInfo) -> Unit) -> Unit,
    private val params: WebViewParams,
    private val visibility: MutableValue<Boolean>
) {
    @Composable
    fun content() {
        ComposeContainer.Container {
            // Seeded from the shared value only at first composition; later outside changes to
            // visibility are not read back here.
            val state = remember { mutableStateOf(visibility.value) }
            // Keeps the shared visibility in sync with the local state.
            LaunchedEffect(Unit) {
                snapshotFlow { state.value }
                    .collect { visibility.value = it }
            }
            AdWebViewRenderer.renderAdWebViewDisplayDelegate(
                webView = webView,
                index = index,
                visibility = state,
                onEvent = onEvent,
                onClose = onClose,
                timeoutMillis = timeoutMillis,
                renderer = createRenderer(),
                params = params
            )
        }
    }
}
