package unnamed

private class ChannelDelegate(
	delegate: UnityCoroutineScope,
	private val channel: DataChannel,
) : SourceProvider, ChannelScope, UnityCoroutineScope by delegate {

	/**
	 * Returns the wrapped channel; the coroutine scope members go to the delegate.
	 */
	override val source: DataChannel
		get() = channel
}
