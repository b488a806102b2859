/*
 * A callable that runs onDismiss only while the shared visibility flag is true.
 */
package unnamed

import androidx.compose.runtime.MutableState as MutableValue

class DismissAction(
    private val visibility: MutableValue<Boolean>,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (visibility.value) onDismiss()
    }
}
