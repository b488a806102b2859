/*
 * Renders a static fullscreen ad from markup. Loading is handed to an LxW3Nj1 built over the
 * markup, the coroutine scope and the renderer b, while showing launches StaticAdActivity from the
 * scope. The showing state combines a local busy flag with the renderer's own D9V48o flow. While a
 * show call runs, two child jobs forward renderer errors and clickthroughs to the listener.
 * destroy cancels the scope, which stops show work and flow sharing, and then destroys the
 * renderer.
 */
package unnamed

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.eDa
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.LxW3Nj1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.b
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.y7sP.y7sP_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow as createStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class StaticAdRenderer(
    private val context: Context,
    customUserEventBuilderService: CustomUserEventBuilderService,
    adm: String,
    externalLinkHandler: ExternalLinkHandler,
    private val watermark: WebViewParams,
) : eDa<FullscreenListener, AggregatedOptions> {
    override fun getCreativeType() = CreativeType2.STATIC
    /**
     * Every coroutine started by this class, including the loader's and the shared showing flow's,
     * runs in this scope, so cancelling it in destroy stops them all.
     */
    private val scope = CoroutineScope(Schedulers.createScheduler().main)
    private val renderer: b =
        b(context, customUserEventBuilderService, externalLinkHandler)

    override fun destroy() {
        scope.cancel()
        renderer.destroy()
    }

    /**
     * Property initializers run in declaration order, so scope and renderer are already set when
     * they are passed here.
     */
    private val adLoader = LxW3Nj1(adm, scope, renderer)
    override val isLoaded get() = adLoader.isLoaded

    private val busyState = createStateFlow(false)
    /**
     * Built on first access to y, and true only while both inputs are true: busy true with the
     * renderer flow false gives false.
     */
    private val showingFlow: StateFlow<Boolean> by lazy {
        combine(busyState, renderer.D9V48o()) { busy, rendererState -> busy && rendererState }
            .stateIn(scope, SharingStarted.Eagerly, false)
    }
    private val readyState = createStateFlow(false)
    private val ready: StateFlow<Boolean> = readyState

    override fun l(): StateFlow<Boolean> = ready

    override fun y(): StateFlow<Boolean> = showingFlow

    override fun D9V48o(options: AggregatedOptions, listener: FullscreenListener?) {
        scope.launch {
            val jobs = listOf(
                launch {
                    renderer.unrecoverableError
                        .first { it != null }
                        ?.also { error -> listener?.onEvent(error.toFullscreenError()) }
                },
                launch {
                    // Each clickthrough reports a click. This collection runs until it is
                    // cancelled below.
                    renderer.clickthroughEvent
                        .collect { listener?.onAdClicked() }
                },
            )
            // The listener jobs are cancelled and the busy flag reset however the activity ends.
            try {
                // Set before the activity starts so showingFlow can turn true once the renderer
                // also reports true.
                busyState.value = true
                StaticAdActivity.a.y7sP(context, renderer, ::onClose, options, watermark)
            } finally {
                jobs.forEach { it.cancel() }
                busyState.value = false
            }
        }
    }

    /**
     * Passed to the activity as its close callback; it clears the busy flag even before the show
     * coroutine's finally block runs.
     */
    fun onClose() {
        busyState.value = false
    }

    override fun kz4GhC(timeout: Long, callback: y7sP_2?) = adLoader.kz4GhC(timeout, callback)
}
