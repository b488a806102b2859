/*
 * Builds the AggregatedOptions bundles from a configuration of type l, as a VAST option set plus
 * one PartOptions set that both the HTML and MRAID fields share. The skippable flag decides which
 * overlays exist: a skippable build drops the close button, the CTA and the progress bar. Most
 * overlay values are composable lambdas, so sizes, colors and drawables are resolved only when
 * Compose calls them. Every button position goes through toAlignment, and the two default builders
 * share one lazily created configuration.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.moloco.sdk.R
import com.moloco.sdk.internal.ortb.model.h
import com.moloco.sdk.internal.ortb.model.j
import com.moloco.sdk.internal.ortb.model.l
import com.moloco.sdk.internal.ortb.model.q
import com.moloco.sdk.internal.ortb.model.s
import unnamed.CustomUserEventBuilderService.ClickEvents.ButtonInfo

/**
 * Created on the first call to either default builder and then reused, so both defaults read the
 * same configuration instance.
 */
private val defaultConfig by lazy { getRadarManagerCreative() }

private val whiteColor = Color.White

private val defaultTextColor = defaultBackgroundColor

/**
 * Fallback square size for the skip and mute buttons when their size value is null.
 */
private val defaultIconSize = DpSize(30.dp, 30.dp)

internal fun defaultSkipOptions(): AggregatedOptions = defaultConfig.toSkippableOptions()

internal fun defaultNonSkipOptions(): AggregatedOptions = defaultConfig.toNonSkippableOptions()

/**
 * The single PartOptions instance is assigned to both the HTML and MRAID fields, so they always
 * match.
 */
internal fun l.toSkippableOptions(): AggregatedOptions {
    val partOptions = toPartOptions(true)
    return AggregatedOptions(
        vastOptions = toVastOptions(true),
        htmlOptions = partOptions,
        mraidOptions = partOptions,
    )
}

internal fun l.toNonSkippableOptions(): AggregatedOptions {
    val partOptions = toPartOptions(false)
    return AggregatedOptions(
        vastOptions = toVastOptions(false),
        htmlOptions = partOptions,
        mraidOptions = partOptions,
    )
}

/**
 * closeIconContent shows a countdown close button only when D9V48o() is non-null;
 * countdownTextSize falls back to 0u when either D9V48o() or its DAgsVC09() is null.
 */
private fun l.toPartOptions(skippable: Boolean): PartOptions = PartOptions(
    closeIconSize = bsi().DAgsVC09(),
    closeIconContent = adCloseButtonRenderer(
        closeButton = determineSkipCloseBehaviorFromDec(
            skippable = skippable,
            close = bsi(),
            timer = D9V48o()
        )
    ),
    countdownTextSize = D9V48o()?.DAgsVC09()?.y7sP() ?: 0u,
    countdownContent = bsi().toCloseButton(skippable)
)

/**
 * When mh5XOa() is null, showSkip is null rather than false and skipMinutes becomes 0. A null
 * audio value makes both startMuted and hideMute false. startMuted needs eDa() and DAgsVC09() to
 * both be true, while hideMute needs only eDa(). The playback overlay is always built, with
 * default placement when qr2eoo7() is null.
 */
private fun l.toVastOptions(skippable: Boolean): VastOptions {
    val audio = y7sP()
    return VastOptions(
        replaceSkipWithClose = LxW3Nj1().LxW3Nj1(),
        showSkip = if (mh5XOa() == null) null else true,
        skipMinutes = mh5XOa()?.DAgsVC09() ?: 0,
        skipCountdownSize = bsi().DAgsVC09(),
        countdownTextSize = D9V48o()?.DAgsVC09()?.y7sP() ?: 0u,
        startMuted = audio != null && audio.eDa() && audio.DAgsVC09(),
        hideMute = audio != null && audio.eDa(),
        customRenderer = vastOverlayRenderer(
            skipButton = {
                qudX88()?.let { skip ->
                    val buttonSize = skip.bsi()?.let {
                        // Makes the button square: a size of 40 gives 40.dp by 40.dp, and the icon
                        // at 65% is 26.dp by 26.dp. With no size the 30.dp default gives a 19.5.dp
                        // icon.
                        val size = it.toInt().dp
                        DpSize(size, size)
                    } ?: defaultIconSize
                    val alignment = toAlignment(skip.D9V48o(), skip.kz4GhC())
                    val buttonPadding = PaddingValues(skip.LxW3Nj1().dp)
                    skipButtonOverlay(
                        buttonSize,
                        buttonSize * 0.65f,
                        tint = skip.y7sP() ?: whiteColor,
                        alignment = alignment,
                        padding = buttonPadding,
                        backgroundColor = skip.DAgsVC09(),
                        icon = painterResource(id = R.drawable.mh5XOa),
                    )
                }
            },
            muteButton = {
                val mute = LxW3Nj1()
                val buttonSize = mute.bsi()?.let {
                    // Same square sizing as the skip button, but the icon is 60% of the button, so
                    // the 30.dp default gives an 18.dp icon.
                    val size = it.toInt().dp
                    DpSize(size, size)
                } ?: defaultIconSize
                val alignment = toAlignment(mute.D9V48o(), mute.qudX88())
                val buttonPadding = PaddingValues(mute.kz4GhC().dp)
                muteButtonOverlay(
                    buttonSize,
                    buttonSize * 0.6f,
                    tint = mute.y7sP() ?: whiteColor,
                    alignment = alignment,
                    padding = buttonPadding,
                    backgroundColor = mute.DAgsVC09(),
                    muteIcon = painterResource(id = R.drawable.V690),
                    unmuteIcon = painterResource(id = R.drawable.g42),
                )
            },
            closeButton = bsi().toCloseButton(skippable),
            countdownButton = {
                mh5XOa()?.let { button ->
                    val size = button.bsi().dp
                    // Countdown text is half the size value, so a size of 40 gives a 40.dp button
                    // with 20.sp text and a 16.dp icon at 40%.
                    val buttonSize = DpSize(size, size)
                    val alignment = toAlignment(button.LxW3Nj1(), button.qudX88())
                    val buttonPadding = PaddingValues(button.kz4GhC().dp)
                    val countdownTextSize = button.bsi().sp / 2
                    skipCountdownButton(
                        alignment,
                        buttonPadding,
                        button.D9V48o(),
                        buttonSize,
                        countdownTextSize,
                        false,
                        defaultMolocoSkipAfterCountdownButtonPart(buttonSize * 0.4f, button.y7sP() ?: whiteColor)
                    )
                }
            },
            ctaButton = {
                if (skippable) {
                    // A skippable ad gets no CTA overlay.
                    null
                } else {
                    // A null DAgsVC09() also gives no CTA, and a missing color falls back to
                    // defaultBackgroundColor.
                    DAgsVC09()?.let { cta ->
                        ctaButtonOverlay(
                            toAlignment(cta.DAgsVC09(), cta.qudX88()),
                            PaddingValues(cta.LxW3Nj1().dp),
                            cta.kz4GhC(),
                            cta.bsi(),
                            cta.y7sP() ?: defaultBackgroundColor,
                            cta.D9V48o(),
                        )
                    }
                }
            },
            overlayOption = toOverlayOption(vE()),
            progressBar = {
                if (skippable) {
                    // As with the CTA, a skippable ad never shows a progress bar.
                    null
                } else {
                    // A null kz4GhC() gives no progress bar even for a non-skippable ad.
                    kz4GhC()?.let { progress ->
                        progressBarOverlay(
                            toAlignment(progress.bsi(), progress.D9V48o()),
                            PaddingValues(progress.DAgsVC09().dp),
                            progress.y7sP(),
                        )
                    }
                }
            },
            playbackButton = {
                qr2eoo7()?.let { playback ->
                    playbackButtonOverlay(
                        toAlignment(playback.y7sP(), playback.DAgsVC09()),
                        PaddingValues(playback.bsi().dp),
                    )
                } ?: playbackButtonOverlay()
            },
        )
    )
}

/**
 * The icon part is shared by the VAST countdown button and the timed close button, and its tint
 * falls back to white at the call sites.
 */
@Composable
private fun defaultMolocoSkipAfterCountdownButtonPart(
    iconSize: DpSize,
    tintColor: Color,
): ButtonPart = skipCountdownButtonPart(
    painterResource(id = R.drawable.qr2eoo7),
    iconSize,
    tint = tintColor
)

/**
 * With no timer, this returns the plain close button lambda, which yields null when skippable.
 * With a timer, it always returns a countdown button and ignores the skippable flag. The outer
 * composable yields either a BoxScope content lambda or null.
 */
internal fun determineSkipCloseBehaviorFromDec(
    skippable: Boolean,
    close: q,
    timer: h?,
): @Composable () -> (@Composable BoxScope.(Int, Boolean, Boolean, () -> Unit, (ButtonInfo) -> Unit) -> Unit)? {
    if (timer == null) {
        return close.toCloseButton(skippable)
    }
    return {
        val size = close.bsi().dp
        val buttonSize = DpSize(size, size)
        val alignment = toAlignment(close.LxW3Nj1(), close.qudX88())
        val buttonPadding = PaddingValues(close.kz4GhC().dp)
        val backgroundColor = close.D9V48o()
        // A size of 30 gives a 30.dp button, 15.sp countdown text and a 12.dp icon at 40%.
        val countdownTextSize = close.bsi().sp / 2
        val countdownIconSize = buttonSize * 0.4f
        val color = close.y7sP() ?: whiteColor
        skipCountdownButton(
            alignment,
            buttonPadding,
            backgroundColor,
            buttonSize,
            countdownTextSize,
            false,
            defaultMolocoSkipAfterCountdownButtonPart(countdownIconSize, color)
        )
    }
}

/**
 * Start and Left map the same way, as do End and Right, so each vertical value yields three
 * possible alignments. The first matching branch wins.
 */
private fun toAlignment(horizontal: j, vertical: s): Alignment =
    when {
        vertical == s.Top && (horizontal == j.Start || horizontal == j.Left) ->
            Alignment.TopStart

        vertical == s.Top && horizontal == j.Center -> Alignment.TopCenter
        vertical == s.Top && (horizontal == j.End || horizontal == j.Right) ->
            Alignment.TopEnd

        vertical == s.Center && (horizontal == j.Start || horizontal == j.Left) ->
            Alignment.CenterStart

        vertical == s.Center && horizontal == j.Center -> Alignment.Center
        vertical == s.Center && (horizontal == j.End || horizontal == j.Right) ->
            Alignment.CenterEnd

        vertical == s.Bottom && (horizontal == j.Start || horizontal == j.Left) ->
            Alignment.BottomStart

        vertical == s.Bottom && horizontal == j.Center -> Alignment.BottomCenter
        vertical == s.Bottom && (horizontal == j.End || horizontal == j.Right) ->
            Alignment.BottomEnd

        // Any other combination falls back to the top start corner.
        else -> Alignment.TopStart
    }

/**
 * The work is deferred inside a composable lambda, because painterResource may only run during
 * composition. For a skippable ad it yields null, so no close button is drawn. Otherwise a size of
 * 40 gives 20.sp text and an 18.dp icon at 45%.
 */
private fun q.toCloseButton(skippable: Boolean): @Composable () -> (@Composable BoxScope.(Int, Boolean, Boolean, () -> Unit, (ButtonInfo) -> Unit) -> Unit)? = {
    if (skippable) {
        null
    } else {
        val size = bsi().dp
        val buttonSize = DpSize(size, size)
        val alignment = toAlignment(LxW3Nj1(), qudX88())
        val buttonPadding = PaddingValues(kz4GhC().dp)
        val backgroundColor = D9V48o()
        val countdownTextSize = bsi().sp / 2
        val icon = painterResource(id = R.drawable.kz4GhC)
        closeCountdownButton(
            alignment,
            buttonPadding,
            backgroundColor,
            buttonSize,
            countdownTextSize,
            false,
            closeIconPart(
                icon,
                buttonSize * 0.45f,
                tint = y7sP() ?: whiteColor,
            )
        )
    }
}
