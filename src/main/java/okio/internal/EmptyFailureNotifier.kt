package okio.internal

/**
 * Notifies the callback of a failure without an exception.
 */
internal class EmptyFailureNotifier(
    private val lifecycle: Lifecycle
) : Function0<Unit> {

    override fun invoke() {
        val callback = lifecycle.getCallback()
        if (callback != null) {
            callback.onFailed(StringDecoder.decode(""), StringDecoder.decode(""))
        }
    }
}
