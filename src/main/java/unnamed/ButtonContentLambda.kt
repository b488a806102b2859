/*
 * Wraps a composable content lambda as a class so it can be passed where a Function3 of Modifier,
 * Composer and change bits is expected. The constructor stores the button's icon URL, text,
 * colours, click callback and two packed flag words. invoke first decides from the change bits and
 * the composer whether to recompose. If it does, it merges those bits with slices of the stored
 * flags and draws CtaButton.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class ButtonContentLambda(
    private val iconUrl: String?,
    private val text: String,
    private val textColor: Color,
    private val backgroundColor: androidx.compose.ui.graphics.Color,
    private val onClick: () -> Unit,
    private val flags: Int,
    private val changedFlags: Int
) : Function3<Modifier, Composer?, Int, Unit> {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(modifier: Modifier, composer: Composer?, changedBits: Int) {
        var executingModifier = modifier
        var changedTracker = changedBits
        // When the bits under mask 14 are empty, the composer is asked whether the modifier
        // changed, giving 4 if so and 2 if not; changedBits 0 with an unchanged modifier yields 2.
        if ((changedBits and 14) == 0) {
            changedTracker = changedTracker or if (composer!!.changed(executingModifier)) 4 else 2
        }
        // Recomposition is skipped only when the bits under mask 91 equal 18 and the composer is
        // skipping; with changedTracker 2, 2 and 91 is 2, so the button is drawn.
        if ((changedTracker and 91) != 18 || !composer!!.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    357526633,
                    changedTracker,
                    -1,
                    "com.moloco.sdk.internal.molocoCTAButton.<anonymous>.<anonymous>.<anonymous> (MolocoVastCTA.kt:85)"
                )
            }
            // Keeps the modifier bits from changedTracker and copies four slices of flags, the
            // first moved down 12 places; flags 458752 gives 458752 shr 12 = 112, kept by mask
            // 112.
            val bits = (changedTracker and 14) or
                ((this.flags shr 12) and 112) or
                (this.flags and 896) or
                (this.flags and 7168) or
                (this.flags and 57344)
            // changedFlags moves up 3 places and only the bits under 458752 survive; changedFlags
            // 8192 becomes 65536, which the mask keeps.
            val bitsToApply = bits or ((this.changedFlags shl 3) and 458752)
            CtaButton(
                executingModifier,
                iconUrl,
                text,
                textColor,
                backgroundColor,
                onClick,
                composer!!,
                bitsToApply,
                0
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
