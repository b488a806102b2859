package okio.internal

/**
 * Notifies the callback of a failure with the exception message.
 */
internal class FailureMessageNotifier(
    private val lifecycle: Lifecycle,
    private val exception: Exception
) : Function0<Unit> {

    override fun invoke() {
        val callback = lifecycle.getCallback()
        if (callback != null) {
            callback.onFailed(StringDecoder.decode("") + exception.message, StringDecoder.decode(""))
        }
    }
}
