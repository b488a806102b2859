/*
 * Does the same job as the sibling content lambda, with ctaText in place of text and its own trace
 * key. It tests whether recomposition is needed, then forwards the stored icon, text, colours and
 * click callback to CtaButton. The forwarded change word is built from the incoming bits and the
 * two constructor flag words.
 */
package unnamed

import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class ButtonContentLambdaB(
    private val iconUrl: String?,
    private val ctaText: String,
    private val textColor: Color,
    private val backgroundColor: Color,
    private val onClick: () -> Unit,
    private val flags: Int,
    private val changedFlags: Int
) : Function3<Modifier, Composer?, Int, Unit> {

    @androidx.compose.runtime.Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(modifier: Modifier, composer: Composer?, i: Int) {
        var executingModifier = modifier
        var changedTracker = i
        // Incoming bits under mask 14 mean the caller already knows the modifier's state.
        // Otherwise the composer decides: a changed modifier adds 4, an unchanged one adds 2.
        if ((i and 14) == 0) {
            changedTracker = changedTracker or if (composer!!.changed(executingModifier)) 4 else 2
        }
        // Only the combination of masked value 18 and a skipping composer reaches the else branch.
        // Any other value, such as 6 for a changed modifier, draws the button.
        if ((changedTracker and 91) != 18 || !composer!!.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1676203776,
                    changedTracker,
                    -1,
                    "com.moloco.sdk.internal.molocoCTAButton.<anonymous>.<anonymous>.<anonymous> (MolocoVastCTA.kt:70)"
                )
            }

            // Slices of flags copied into the change word for CtaButton; the first slice is taken
            // after moving flags down 12 places.
            val bits =
                ((this.flags shr 12) and 112) or
                    (this.flags and 896) or
                    (this.flags and 7168) or
                    (this.flags and 57344)
            // The result is the same as in the sibling class, although the operands are OR-ed in a
            // different order.
            val bitsToApply = (((this.changedFlags shl 3) and 458752) or (bits or (changedTracker and 14)))
            CtaButton(executingModifier, iconUrl, ctaText, textColor, backgroundColor, onClick, composer!!, bitsToApply, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Reached only when nothing relevant changed, so the composer jumps past this group's
            // content.
            composer.skipToGroupEnd()
        }
    }
}
