/*
 * Hosts a WebView ad display in Compose and wires up its close state, button events and countdown
 * renderer. A local state is seeded from the shared visibility flag, and every later change to it
 * is copied back. This lets the renderer's canClose changes reach whoever holds the shared flag.
 */
package unnamed

import android.webkit.WebView

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.MutableState as MutableValue
import unnamed.CustomUserEventBuilderService.ClickEvents.ButtonInfo

class WebViewContentHost(
    private val webView: WebView,
    private val index: Int,
    private val onEvent: (ButtonInfo) -> Unit,
    private val onClose: () -> Unit,
    private val timeoutMillis: Long,
    private val createRenderer: @Composable () -> @Composable BoxScope.(Int, Boolean, Boolean, () -> Unit, (ButtonInfo) -> Unit) -> Unit,
    private val params: WebViewParams,
    private val visibility: MutableValue<Boolean>
) {
    @Composable
    fun content() {
        ComposeContainer.Container {
            // remember keeps the seeded value across recompositions, so later outside writes to
            // visibility are not read back into it.
            val state = remember { mutableStateOf(visibility.value) }
            // Keeps the shared visibility in sync with the local state.
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) starts the collector once while the content stays composed;
                // snapshotFlow emits the initial value and then each distinct change.
                snapshotFlow { state.value }
                    .collect { visibility.value = it }
            }
            renderAdWebViewDisplay(
                view = webView,
                closeDelay = index,
                canClose = state,
                onButtonRendered = onEvent,
                onClose = onClose,
                backgroundColor = Color(timeoutMillis.toULong()),
                countdownButton = createRenderer(),
                params = params
            )
        }
    }
}
