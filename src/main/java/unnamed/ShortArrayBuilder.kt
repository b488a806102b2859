/*
 * Appends shorts after an initial array's contents, growing the backing array as needed and
 * returning a trimmed copy.
 */
package unnamed

@PublishedApi
internal class ShortArrayBuilder(bufferWithData: ShortArray) : ArrayBuffer<ShortArray>() {
    private var buffer: ShortArray = bufferWithData

    private var position: Int = bufferWithData.size

    init {
        setCapacity(10)
    }

    fun append(value: Short) {
        setCapacity(position + 1)
        buffer[position++] = value
    }

    override fun setCapacity(requiredCapacity: Int) {
        // Grows to at least double the size, so appending to a full 10-slot buffer allocates 20
        // slots.
        if (buffer.size < requiredCapacity) buffer =
            buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
    }

    /**
     * Counts filled slots, not allocated length.
     */
    override fun getCapacity(): Int = position
    override fun getStorage(): ShortArray = buffer.copyOf(getCapacity())
}
