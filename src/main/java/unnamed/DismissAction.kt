package unnamed

/**
 * Function object that routes dismissal through invokeCloseAction with the held visibility.
 */
class DismissAction(
    private val visibility: MutableValue<Boolean>,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        AdWebViewRenderer.invokeCloseAction(visibility, onDismiss)
    }
}
