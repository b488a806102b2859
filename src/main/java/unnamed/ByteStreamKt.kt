package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.copyTo

/** Transfers up to `limit` bytes from this to `sink`, then closes `sink`. */
public suspend inline fun ByteReadChannel.transferTo(sink: ByteWriteChannel, limit: Long = Long.MAX_VALUE): Long {
    // The sink is closed only when transfer returns normally; an exception skips the close.
    val read = copyTo(sink, limit)
    sink.close()
    return read
}

/** Suspends to read maximum number of bytes into `bs`. */
public suspend inline fun ByteReadChannel.awaitLong(bs: ByteArray): Int = readAvailable(bs, 0, bs.size)

/** Calls [ByteReadChannel.cancel] without a cause and returns its result. */
public inline fun ByteReadChannel.isClosed(): Boolean = cancel(null)
