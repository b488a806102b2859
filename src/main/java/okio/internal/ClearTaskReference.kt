package okio.internal

/**
 * Clears the current task reference from the lifecycle controller.
 */
internal class ClearTaskReference(
    private val receiver: Lifecycle
) : Function0<Unit> {

    override fun invoke() {
        Lifecycle.clearReference(receiver)
    }
}
