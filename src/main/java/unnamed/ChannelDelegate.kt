/*
 * Lets one byte channel serve as both reader and writer scope, with coroutine context taken from
 * the wrapped scope.
 */
package unnamed

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.WriterScope
import kotlinx.coroutines.CoroutineScope

private class ChannelDelegate(
	delegate: CoroutineScope,
	private val source: ByteChannel,
) : ReaderScope, WriterScope, CoroutineScope by delegate {

	/**
	 * Both scope roles return the same channel.
	 */
	override val channel: ByteChannel
		get() = source
}
