/*
 * Hands out ComposeStyles' default overlay as a composable renderer, reachable through one shared
 * instance.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import unnamed.CustomUserEventBuilderService.ClickEvents.ButtonInfo

class DefaultRendererLambda {
    @Composable
    fun createRenderer(): @Composable BoxScope.(Int, Boolean, Boolean, () -> Unit, (ButtonInfo) -> Unit) -> Unit {
        return ComposeStyles.defaultOverlay()
    }

    companion object {
        /**
         * The class holds no state, so one shared instance serves every caller.
         */
        val instance = DefaultRendererLambda()
    }
}
