package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.PublishedApi

@ExperimentalUnsignedTypes
@PublishedApi
internal class UShortArrayBuilder internal constructor(bufferWithData: UShortArray) : ArrayBuffer<UShortArray>() {

    private var buffer: UShortArray = bufferWithData
    override var size: Int = bufferWithData.size
        private set

    init {
        ensureExtraCapacity(10)
    }

    internal fun add(element: UShort) {
        ensureExtraCapacity()
        buffer[size++] = element
    }

    override fun toArray(): UShortArray {
        return buffer.copyOf(size)
    }

    /**
     * Grows to the larger of the requested capacity and twice the current length, e.g. length 4
     * with request 10 gives 10.
     */
    override fun ensureExtraCapacity(capacity: Int) {
        if (buffer.size < capacity) {
            buffer = buffer.copyOf(kotlin.math.max(capacity, 2 * buffer.size))
        }
    }
}
