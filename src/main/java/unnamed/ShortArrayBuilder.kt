package unnamed

@PublishedApi
internal class ShortArrayBuilder(bufferWithData: ShortArray) : ArrayBuffer<ShortArray>() {
    private var buffer: ShortArray = bufferWithData

    private var position: Int = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    fun append(value: Short) {
        ensureCapacity()
        buffer[position++] = value
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) buffer =
            buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
    }

    override val capacity: Int get() = position
    override val storage: ShortArray get() = buffer.copyOf(capacity)
}
