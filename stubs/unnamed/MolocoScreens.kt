// Stand-in for the Moloco SDK's fullscreen screens and presenters that its renderer pieces call and this source does not hold (no registry serves the SDK): the DEC and companion presenters' types, their trackers and content, the web view screen's parts (overlays, default buttons, the DEC screen), the native medium layout, the MRAID bridge's types.
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.CustomUserEventBuilderService.ClickEvents.ButtonInfo
import unnamed.CustomUserEventBuilderService.ClickEvents.ButtonInfo.ClickButtonType
import unnamed.CustomUserEventBuilderService.ClickEvents.ClickPosition

/** What the DEC screen shows and tells (ButtonClickPresenter): its texts, countdown, content and clicks. */
interface DecoratedAd : Destroyable {
    val events: SharedFlow<TrackingEvent>
    val contentState: StateFlow<RenderedContent>
    val feed: StateFlow<TimerStateHolder.TimerState>
    val hasClickThroughUrl: Boolean
    val headline: String?
    val description: String?
    val footer: String?
    fun handleClick(clickPosition: ClickPosition)
    fun trackButton(button: ButtonInfo)
    fun trackButtonType(type: ClickButtonType)
    fun onDisplayStarted()
    fun pauseContent()
    fun resumeContent()
    fun reset()
    fun sendImpression()
}

/**
 * The DEC's trackers, sent with the SDK's persistent HTTP request: the impression URLs once, the
 * click URLs (with the click's position) when a click is placed, the skip URLs when it is skipped.
 */
class UserEventTracker(
    private val customUserEventBuilderService: CustomUserEventBuilderService,
    private val clickUrls: List<String>,
    impressionUrls: List<String>,
    private val skipUrls: List<String>,
) {
    private val http = WorkerFactory.create(object : WorkerHost {})
    private var impressionUrls: List<String>? = impressionUrls
    private val buttons = mutableListOf<ButtonInfo>()

    fun setClickPosition(position: ClickPosition) {
        clickUrls.forEach { http.send(android.net.Uri.parse(it).buildUpon().appendQueryParameter("click_pos", "${position.x},${position.y}").build().toString()) }
    }

    fun trackButton(button: ButtonInfo) {
        buttons.removeAll { it.buttonType == button.buttonType }
        buttons += button
    }

    fun trackButtonType(type: ClickButtonType) {
        if (type == ClickButtonType.SKIP_DEC) skipUrls.forEach(http::send)
    }

    fun trackDisplayStarted() {}

    fun trackImpression() {
        impressionUrls?.forEach(http::send)
        impressionUrls = null
    }
}

/** The content of a DEC or companion: its resource's image. */
fun statefulComponent(
    initialState: ResourceState?,
    displayWidth: Int?,
    displayHeight: Int?,
    altText: String?,
    scope: CoroutineScope,
    context: Context,
    cuebService: CustomUserEventBuilderService,
    externalLinkHandler: ExternalLinkHandler,
    onClick: (() -> Unit)?,
    onError: ((InternalError) -> Unit)?,
): StatefulComponent = object : StatefulComponent {
    private val state = MutableStateFlow<RenderedContent>(RenderedContent.Image(initialState?.url().orEmpty(), displayWidth ?: 0, displayHeight ?: 0))
    override fun observeState(): StateFlow<RenderedContent> = state
    override fun start() {}
    override fun stop() {}
    override fun destroy() {}
}

/** The URL a resource names (a text resource names none). */
fun ResourceState.url(): String? = when (this) {
    is ResourceState.RawResource -> resource.resource
    is ResourceState.FileResource -> resource.resource
    is ResourceState.TextResource -> null
}

class TextResourceData(val text: String)

/** A companion ad's config (NativeAdPresenter). */
class AdConfig2(
    private val resource: ResourceState?,
    private val width: Int?,
    private val height: Int?,
    private val clickThroughUrl: String?,
    private val key: String?,
) {
    fun resourceState() = resource
    fun adWidth() = width
    fun adHeight() = height
    fun clickUrl() = clickThroughUrl
    fun encryptedKey() = key
    fun customAdElements(): List<ButtonInfo> = emptyList()
}

/** What the companion screen shows and tells (NativeAdPresenter). */
interface AdPresenter : Destroyable {
    fun uiStates(): SharedFlow<AdUiState>
    fun renderedAd(): StateFlow<RenderedContent?>
    fun onStart()
    fun onClick(position: ClickPosition)
    fun updatePosition(position: ClickPosition)
    fun timerState(): StateFlow<TimerStateHolder.TimerState>
    fun isAdReady(): Boolean
    fun trackButton(button: ButtonInfo)
    fun trackButtonType(buttonType: ClickButtonType)
    fun reset()
}

sealed class AdUiState {
    object Loading : AdUiState()
    object Interacted : AdUiState()
    class Error(val error: InternalError) : AdUiState()
}

object ClickPositionFactory {
    fun offsetInDp(offset: Offset) = ClickPosition(offset.x, offset.y)
}

/** Keeps a companion's clicks: their positions and the buttons on screen. */
class ClickEventTracker(userEventBuilder: CustomUserEventBuilderService, encryptedKey: String?, customAdElements: List<ButtonInfo>) {
    private var started = false
    val positions = mutableListOf<ClickPosition>()
    private val buttons = customAdElements.toMutableList()

    fun start() {
        started = true
    }

    fun trackPosition(position: ClickPosition) {
        if (started) positions += position
    }

    fun trackButton(button: ButtonInfo) {
        buttons.removeAll { it.buttonType == button.buttonType }
        buttons += button
    }

    fun trackButtonType(buttonType: ClickButtonType) {
        buttons.removeAll { it.buttonType == buttonType }
    }
}

/** A companion's resource as rendered content: its image, or the error when it names none. */
object AdResourceLoader {
    suspend fun load(
        resource: ResourceState?,
        context: Context,
        userEventBuilder: CustomUserEventBuilderService,
        linkHandler: ExternalLinkHandler,
        unusedWidthDp: Int?,
        unusedHeightDp: Int?,
        onInteraction: () -> Unit,
        onError: (InternalError) -> Unit,
    ): ResourceHandle? {
        val url = resource?.url() ?: return null.also { onError(InternalError("no companion resource")) }
        return ResourceHandle(RenderedContent.Image(url, unusedWidthDp ?: 0, unusedHeightDp ?: 0), null)
    }
}

/** The native medium layout's data: its main image. */
class NativeMediumData(val mainImage: Image) {
    class Image(val uri: String?, val onClick: () -> Unit)
}

/** The native medium layout: its content in a column. */
@Composable
fun NativeMedium(modifier: Modifier, data: NativeMediumData, content: @Composable ColumnScope.() -> Unit) =
    Column(modifier) { content() }

@Composable
fun horizontalPadding(): Dp = 16.dp

/** The ad screen's container. */
object ComposeContainer {
    @Composable
    fun Container(content: @Composable () -> Unit) = content()
}

/** The activity the ad screen is on, as the screen needs it. */
object ActivityEffects {
    @Composable
    fun attach(activity: Activity) {}
}

/** The DEC screen: the source's ClickableOverlay with the DEC's icon, title and CTA. */
object DecScreen {
    @Composable
    fun render(viewModel: DecViewModel, onClose: (() -> Unit)?, onRendered: ((ButtonInfo) -> Unit)?, modifier: Modifier) =
        ClickableOverlay(modifier, viewModel.headline, viewModel.description, viewModel.footer) {
            viewModel.handleClick(ClickPosition(0f, 0f))
        }
}

/** The overlay and the countdown button over an ad part, counting the model's timer. */
object AdOverlays {
    @Composable
    fun render(scope: BoxScope, model: AdOverlayPresenter, part: AdOverlayPresenter.AdOverlayState?, overlay: AdButton?, countdownButton: AdButton?) {
        val timer by model.state.collectAsState()
        val visible by model.isVisible.collectAsState()
        val seconds = (timer as? TimerStateHolder.TimerState.Countdown)?.seconds?.toInt() ?: 0
        for (button in listOfNotNull(overlay, countdownButton)) {
            button(scope, seconds, visible, part?.isLastAdPart ?: true, model::close) { model.onConfigUpdated(it) }
        }
    }
}

/** The default buttons: the close button of the default player config. */
object ComposeStyles {
    @Composable
    fun defaultCountdownButton(): AdButton? = determineSkipCloseBehaviorFromDec(false, getRadarManagerCreative().bsi(), null)()

    @Composable
    fun defaultOverlay(): AdButton = defaultCountdownButton()!!
}

/** The ad badge at the screen's bottom start. */
object ButtonFactories {
    fun bottomStartButton(modifier: Modifier): @Composable BoxScope.((ButtonInfo) -> Unit) -> Unit = { onRendered ->
        Text("Ad", modifier.onGloballyPositioned { with(DpConverter) { onRendered(it.buttonLayout(ClickButtonType.AD_BADGE)) } }, Color.White)
    }
}

/** The web view screen's default renderer: the overlays over the model's part. */
object RenderDefaults {
    fun defaultRenderer(): (Context, AdOverlayPresenter) -> View = { context, model ->
        ComposeView(context).apply {
            setContent {
                val part by model.state2.collectAsState()
                Box(Modifier.fillMaxSize()) { AdOverlays.render(this, model, part, null, ComposeStyles.defaultCountdownButton()) }
            }
        }
    }
}

class Factory2Impl(context: Context) : Factory2 {
    override fun invoke(): Product = object : Product {}
}

/** What an MRAID ad's markup answered with when it loaded: the DEC its bid carries. */
class ResponseContext(private val dec: DecData?) {
    fun decData() = dec
}

interface MraidComponent
class ExpandProperties
enum class ErrorType { MRAID_LOAD_ERROR, MRAID_NOT_LOADED }
interface AdStateProvider
class AdLoadError(val description: String)
