package unnamed

/** Transfers up to `limit` bytes from this to `sink`, then closes `sink`. */
public suspend inline fun ByteSource.transferTo(sink: unnamed.ByteSink, limit: Long = Long.MAX_VALUE): Long {
    // The sink is closed only when transfer returns normally; an exception skips the close.
    val read = transfer(this, sink, limit)
    sink.close()
    return read
}

/** Suspends to read maximum number of bytes into `bs`. */
public suspend inline fun unnamed.ByteSource.awaitLong(bs: ByteArray): Int = read(bs, 0, bs.size)

/** Calls [ByteSource.cancel] without a cause and returns its result. */
public inline fun unnamed.ByteSource.isClosed(): Boolean = cancel(null)
