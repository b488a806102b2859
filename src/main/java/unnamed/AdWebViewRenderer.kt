/*
 * Shows web-view ads full screen in Compose, with closing held back until a countdown ends. Both
 * Activity extensions keep a canClose state and pass it, with the web view, to an injected
 * renderer that returns an Android View. Close requests from that view and from the back button
 * reach onClose only while canClose is true. The MRAID variant also follows the ad model's state
 * and crossfades between a DEC screen, the injected view or nothing, with overlays drawn on top.
 * The default renderer hosts renderAdWebViewDisplay, whose countdown sets the shared canClose to
 * true when it finishes.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableState as MutableValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.moloco.sdk.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.a
import kotlin.ranges.coerceAtLeast
import unnamed.AdOverlayPresenter as AdModel
import unnamed.CustomUserEventBuilderService.ClickEvents.ButtonInfo

@Composable
fun Activity.renderStaticAdWebView(
    webView: WebView,
    closeDelay: Int,
    onButtonRendered: (ButtonInfo) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: (Context, WebView, Int, MutableValue<Boolean>, (ButtonInfo) -> Unit, () -> Unit, WebViewParams?) -> View,
    params: WebViewParams?,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // Keyed on closeDelay, so a new delay resets the gate: 0 starts it true, 5 starts it
        // false. The same MutableState object goes to the renderer, so its countdown can open the
        // gate that this composable checks.
        val canClose = remember(closeDelay) { mutableStateOf(closeDelay == 0) }

        // The factory runs only when the view is first created, and no update block is given, so
        // later webView or params values do not reach the existing view.
        AndroidView(
            factory = { context: Context ->
                adWebViewRenderer(context, webView, closeDelay, canClose, onButtonRendered, {
                    // Wrapping onClose here means a close tap from the rendered view is dropped
                    // while the countdown is still running.
                    if (canClose.value) {
                        onClose()
                    }
                }, params)
            },
        )
        // Back presses are taken even while closing is blocked, so the back button cannot end the
        // ad early.
        BackHandler {
            if (canClose.value) {
                onClose()
            }
        }
        // Called with the receiving Activity inside the Box content, so it runs whenever this
        // block composes.
        ActivityEffects.attach(this@renderStaticAdWebView)
    }
}

@Composable
fun Activity.renderMraidAdWebView(
    adViewModel: AdModel,
    webView: WebView,
    closeDelay: Int,
    onButtonRendered: (ButtonInfo) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: (Context, WebView, Int, MutableValue<Boolean>, (ButtonInfo) -> Unit, () -> Unit, WebViewParams?) -> View,
    params: WebViewParams?,
    countdownButton: (@Composable BoxScope.(
        delay: Int,
        hideBar: Boolean,
        isMraid: Boolean,
        onClose: () -> Unit,
        onButtonRendered: (p0: ButtonInfo) -> Unit
    ) -> Unit)?,
    overlay: (@Composable BoxScope.(
        delay: Int,
        hideBar: Boolean,
        isMraid: Boolean,
        onClose: () -> Unit,
        onButtonRendered: (ButtonInfo) -> Unit
    ) -> Unit)?,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        val canClose = remember(closeDelay) { mutableStateOf(closeDelay == 0) }
        // Each new value of the model's state flow recomposes both the Crossfade and the overlays
        // below.
        val adState = adViewModel.state2.collectAsState()

        // Animates between successive state values; the Linear, Companion and null states draw
        // nothing.
        Crossfade(
            targetState = adState.value,
        ) { adPart ->
            when (adPart) {
                is AdModel.AdOverlayState.Linear -> {
                    // no impl
                }

                is AdModel.AdOverlayState.DEC -> {
                    DecScreen.render(
                        adPart.viewModel,
                        null,
                        null,
                        Modifier.fillMaxSize()
                    )
                }

                is AdModel.AdOverlayState.Mraid -> {
                    // Same gated close as the static path; because it sits in a Crossfade branch,
                    // leaving and re-entering the Mraid state runs the factory again.
                    AndroidView(
                        factory = { context: Context ->
                            adWebViewRenderer(
                                context,
                                webView,
                                closeDelay,
                                canClose,
                                onButtonRendered,
                                {
                                    if (canClose.value) {
                                        onClose()
                                    }
                                },
                                params
                            )
                        },
                    )
                }

                is AdModel.AdOverlayState.Companion -> {
                    // no implementation
                }

                null -> {
                    // do nothing
                }
            }
        }

        // Composed after the Crossfade, so it draws on top of the ad content and gets the same
        // state value.
        AdOverlays.render(
            this,
            adViewModel,
            adState.value,
            overlay,
            countdownButton,
        )

        BackHandler {
            if (canClose.value) {
                onClose()
            }
        }
        ActivityEffects.attach(this@renderMraidAdWebView)
    }
}

@Composable
fun renderAdWebViewDisplay(
    view: WebView,
    closeDelay: Int,
    canClose: MutableState<Boolean>,
    onButtonRendered: (ButtonInfo) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Black,
    countdownButton: (@Composable BoxScope.(
        delay: Int,
        hideBar: Boolean,
        isMraid: Boolean,
        onClose: () -> Unit,
        onButtonRendered: (p0: ButtonInfo) -> Unit
    ) -> Unit)? = ComposeStyles.defaultCountdownButton(),
    params: WebViewParams?
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // Composed first, so the countdown button and bottom-start button below are layered over
        // it.
        a.y7sP(
            view,
            Modifier.fillMaxSize(),
            params
        )

        countdownButton?.let {
            // A negative closeDelay is clamped to zero before the UInt conversion, so -3 becomes
            // 0u rather than wrapping to a huge unsigned value. The button stays disabled until
            // canClose is true. When the countdown ends, it sets that shared state, which also
            // unlocks the caller's back handler and close callback.
            LifecycleAwareAdCountdownButton(
                initialSecondsLeft = remember(closeDelay) { StableValue(closeDelay.coerceAtLeast(0).toUInt()) },
                visible = true,
                enabled = canClose.value,
                onCountdownFinished = remember(canClose) {{ canClose.value = true }},
                onButtonRendered = onButtonRendered,
                onClick = onClose,
                basedOnAdCountdownButton = countdownButton,
            )
        }

        // The factory returns a BoxScope extension, which is invoked directly with this Box and
        // onButtonRendered.
        ButtonFactories.bottomStartButton(
            Modifier
                .align(Alignment.BottomStart)
                .padding(12.dp)
        ).invoke(this, onButtonRendered)
    }
}

/**
 * The returned lambda matches the adWebViewRenderer parameter of both Activity extensions, and
 * each call builds a new ComposeView.
 */
fun createDefaultAdWebViewRenderer(
    backgroundColor: Color = Color.Black,
    adCloseCountdownButton: @Composable () -> (@Composable BoxScope.(
        delay: Int,
        hideBar: Boolean,
        isMraid: Boolean,
        onClose: () -> Unit,
        onButtonRendered: (p0: ButtonInfo) -> Unit
    ) -> Unit)? = { ComposeStyles.defaultCountdownButton() }
): (Context, WebView, Int, MutableValue<Boolean>, (ButtonInfo) -> Unit, () -> Unit, WebViewParams?) -> View =
    { context, view, closeDelay, canClose, onButtonRendered, onClose, params ->
        ComposeView(context).apply {
            id = R.id.y7sP
            // adCloseCountdownButton is composable, so it is called here inside setContent rather
            // than when the renderer is created.
            setContent {
                renderAdWebViewDisplay(
                    view = view,
                    closeDelay = closeDelay,
                    canClose = canClose,
                    onButtonRendered = onButtonRendered,
                    onClose = onClose,
                    backgroundColor = backgroundColor,
                    countdownButton = adCloseCountdownButton(),
                    params = params,
                )
            }
        }
    }
