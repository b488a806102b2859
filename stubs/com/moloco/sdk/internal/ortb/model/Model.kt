// Stand-in for the Moloco SDK's ORTB bid-response model (no registry serves it), decoded with kotlinx-serialization, under the obfuscated names and accessors its pieces use (with the player config the renderer's options are made from).
package com.moloco.sdk.internal.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import androidx.compose.ui.graphics.Color
import unnamed.ColorSerializer

/** The bid response: its seat bids. */
@Serializable
class d(@SerialName("seatbid") private val seatbid: List<p> = emptyList()) {
    fun bsi(): List<p> = seatbid
}

/** A seat bid: its bids. */
@Serializable
class p(@SerialName("bid") private val bid: List<b> = emptyList()) {
    fun bsi(): List<b> = bid
}

/** A bid: its markup, price, billing URL and extension. */
@Serializable
class b(
    @SerialName("adm") private val adm: String,
    @SerialName("price") private val price: Float? = null,
    @SerialName("burl") private val burl: String? = null,
    @SerialName("ext") private val ext: c? = null,
) {
    fun y7sP(): String = adm
    fun D9V48o(): Float? = price
    fun bsi(): String? = burl
    fun DAgsVC09(): c? = ext
}

typealias Bid = b

/** A bid's extension: its MTID, player config and ad markup extension. */
@Serializable
class c(
    @SerialName("mtid") private val mtid: String? = null,
    @SerialName("player") private val player: l? = null,
    @SerialName("adm_ext") private val admExt: o? = null,
) {
    fun y7sP(): String? = mtid
    fun bsi(): l? = player
    fun DAgsVC09(): o? = admExt
}

/**
 * The player config: its display tracker and how the fullscreen ad's controls look and behave:
 * close button, its timer, mute, skip countdown, skip button, CTA, overlay, progress bar, replay.
 */
@Serializable
class l(
    @SerialName("display_tracker") private val displayTracker: a? = null,
    @SerialName("close_button") private val closeButton: q = q(),
    @SerialName("close_timer") private val closeTimer: h? = null,
    @SerialName("mute_button") private val muteButton: k = k(),
    @SerialName("skip_countdown") private val skipCountdown: e? = null,
    @SerialName("skip_button") private val skipButton: f? = null,
    @SerialName("cta") private val cta: i? = null,
    @SerialName("overlay") private val overlay: Boolean? = null,
    @SerialName("progress_bar") private val progressBar: m? = null,
    @SerialName("replay_button") private val replayButton: n? = null,
) {
    fun y7sP(): a? = displayTracker
    fun bsi(): q = closeButton
    fun D9V48o(): h? = closeTimer
    fun LxW3Nj1(): k = muteButton
    fun mh5XOa(): e? = skipCountdown
    fun qudX88(): f? = skipButton
    fun DAgsVC09(): i? = cta
    fun vE(): Boolean? = overlay
    fun kz4GhC(): m? = progressBar
    fun qr2eoo7(): n? = replayButton
}

@Serializable
enum class j { Start, Left, Center, End, Right }

@Serializable
enum class s { Top, Center, Bottom }

/** The close button: size and icon size, padding, place, background, tint. */
@Serializable
class q(
    @SerialName("size") private val size: Int = 30,
    @SerialName("icon_size") private val iconSize: UInt = 16u,
    @SerialName("padding") private val padding: Int = 10,
    @SerialName("horizontal") private val horizontal: j = j.End,
    @SerialName("vertical") private val vertical: s = s.Top,
    @SerialName("background") @Serializable(with = ColorSerializer::class) private val background: Color = Color.Transparent,
    @SerialName("tint") @Serializable(with = ColorSerializer::class) private val tint: Color? = null,
) {
    fun bsi() = size
    fun DAgsVC09() = iconSize
    fun kz4GhC() = padding
    fun LxW3Nj1() = horizontal
    fun qudX88() = vertical
    fun D9V48o() = background
    fun y7sP() = tint
}

/** The close button's timer: its countdown text. */
@Serializable
class h(@SerialName("text") private val text: g? = null) {
    fun DAgsVC09() = text
}

@Serializable
class g(@SerialName("size") private val size: UInt) {
    fun y7sP() = size
}

/** The mute button. */
@Serializable
class k(
    @SerialName("size") private val size: Int? = null,
    @SerialName("horizontal") private val horizontal: j = j.Start,
    @SerialName("vertical") private val vertical: s = s.Top,
    @SerialName("padding") private val padding: Int = 10,
    @SerialName("tint") @Serializable(with = ColorSerializer::class) private val tint: Color? = null,
    @SerialName("background") @Serializable(with = ColorSerializer::class) private val background: Color = Color.Transparent,
    @SerialName("replace_skip_with_close") private val replaceSkipWithClose: Boolean = false,
) {
    fun bsi() = size
    fun D9V48o() = horizontal
    fun qudX88() = vertical
    fun kz4GhC() = padding
    fun y7sP() = tint
    fun DAgsVC09() = background
    fun LxW3Nj1() = replaceSkipWithClose
}

/** The skip countdown: skip after how many seconds, and its button. */
@Serializable
class e(
    @SerialName("skip_after") private val skipAfter: Int,
    @SerialName("size") private val size: Int = 30,
    @SerialName("horizontal") private val horizontal: j = j.End,
    @SerialName("vertical") private val vertical: s = s.Top,
    @SerialName("padding") private val padding: Int = 10,
    @SerialName("background") @Serializable(with = ColorSerializer::class) private val background: Color = Color.Transparent,
    @SerialName("tint") @Serializable(with = ColorSerializer::class) private val tint: Color? = null,
) {
    fun DAgsVC09() = skipAfter
    fun bsi() = size
    fun LxW3Nj1() = horizontal
    fun qudX88() = vertical
    fun kz4GhC() = padding
    fun D9V48o() = background
    fun y7sP() = tint
}

/** The skip button. */
@Serializable
class f(
    @SerialName("size") private val size: Int? = null,
    @SerialName("horizontal") private val horizontal: j = j.End,
    @SerialName("vertical") private val vertical: s = s.Top,
    @SerialName("padding") private val padding: Int = 10,
    @SerialName("tint") @Serializable(with = ColorSerializer::class) private val tint: Color? = null,
    @SerialName("background") @Serializable(with = ColorSerializer::class) private val background: Color = Color.Transparent,
) {
    fun bsi() = size
    fun D9V48o() = horizontal
    fun kz4GhC() = vertical
    fun LxW3Nj1() = padding
    fun y7sP() = tint
    fun DAgsVC09() = background
}

/** The call-to-action button: text, colours, icon. */
@Serializable
class i(
    @SerialName("text") private val text: String,
    @SerialName("horizontal") private val horizontal: j = j.End,
    @SerialName("vertical") private val vertical: s = s.Bottom,
    @SerialName("padding") private val padding: Int = 10,
    @SerialName("text_color") @Serializable(with = ColorSerializer::class) private val textColor: Color = Color.White,
    @SerialName("background") @Serializable(with = ColorSerializer::class) private val background: Color? = null,
    @SerialName("icon_url") private val iconUrl: String? = null,
) {
    fun kz4GhC() = text
    fun DAgsVC09() = horizontal
    fun qudX88() = vertical
    fun LxW3Nj1() = padding
    fun bsi() = textColor
    fun y7sP() = background
    fun D9V48o() = iconUrl
}

/** The progress bar. */
@Serializable
class m(
    @SerialName("horizontal") private val horizontal: j = j.Center,
    @SerialName("vertical") private val vertical: s = s.Bottom,
    @SerialName("padding") private val padding: Int = 0,
    @SerialName("color") @Serializable(with = ColorSerializer::class) private val color: Color = Color.White,
) {
    fun bsi() = horizontal
    fun D9V48o() = vertical
    fun DAgsVC09() = padding
    fun y7sP() = color
}

/** The replay button. */
@Serializable
class n(
    @SerialName("horizontal") private val horizontal: j = j.Start,
    @SerialName("vertical") private val vertical: s = s.Bottom,
    @SerialName("padding") private val padding: Int = 10,
) {
    fun y7sP() = horizontal
    fun DAgsVC09() = vertical
    fun bsi() = padding
}

/** A tracker sent when the ad's display ends, or already when it starts. */
@Serializable
class a(
    @SerialName("enabled") private val enabled: Boolean = false,
    @SerialName("on_start") private val onStart: Boolean = false,
    @SerialName("url") private val url: String? = null,
) {
    fun eDa(): Boolean = enabled
    fun DAgsVC09(): Boolean = onStart
    fun bsi(): String? = url
}

/** The ad markup's extension, handed to the show listeners. */
@Serializable
class o

/**
 * A bid's DEC (its dynamic end card) as another build of the SDK holds it, which OrtbModelMapper
 * maps one to one onto the SDK's DEC model; what each part holds the source does not tell.
 */
class DecResponse(
    private val assets: Any?,
    private val defaultVideoParams: Any?,
    private val eventTrackers: Any?,
    private val fallbackClick: Any?,
    private val positionInCarousel: Any?,
    private val positionInVideo: Any?,
    private val version: Any?,
) {
    fun y7sP() = assets
    fun bsi() = defaultVideoParams
    fun D9V48o() = eventTrackers
    fun kz4GhC() = fallbackClick
    fun LxW3Nj1() = positionInCarousel
    fun qudX88() = positionInVideo
    fun mh5XOa() = version
}

class DecModel(
    val assets: Any?,
    val defaultVideoParams: Any?,
    val eventTrackers: Any?,
    val fallbackClick: Any?,
    val positionInCarousel: Any?,
    val positionInVideo: Any?,
    val version: Any?,
)
