package unnamed

import io.ktor.utils.io.ByteReadChannel
import java.nio.ByteBuffer
import java.nio.channels.SelectableChannel
import java.nio.channels.WritableByteChannel

/**
 * Copy from ByteReadChannel to a specified [channel] with an optional [limit] of bytes that can be copied.
 * Throws [IllegalArgumentException] if [limit] is negative or [channel] is non-blocking.
 * @return a number of bytes copied
 */
public suspend fun ByteReadChannel.copyTo(
    channel: WritableByteChannel,
    limit: Long = Long.MAX_VALUE
): Long {
    require(limit >= 0) { "Limit shouldn't be negative: $limit" }

    if (channel is SelectableChannel && !channel.isBlocking) {
        throw IllegalArgumentException("Non-blocking channels are not supported")
    }

    if (isClosedForRead) {
        closedCause?.let { throw it }

        return 0L
    }

    var copied = 0L

    while (copied < limit) {
        read(0) { it: ByteBuffer ->
            val remaining = limit - copied
            if (remaining < it.remaining()) {
                val oldLimit = it.limit()
                it.limit(it.position() + remaining.toInt())
                while (it.hasRemaining()) {
                    channel.write(it)
                }
                it.limit(oldLimit)

                copied += remaining
            } else {
                var written = 0L
                while (it.hasRemaining()) {
                    written += channel.write(it)
                }
                copied += written
            }
        }

        if (isClosedForRead) {
            break
        }
    }

    closedCause?.let { throw it }

    return copied
}
