/*
 * A growable UShortArray buffer: add makes room and writes at size, and getStorage returns a copy
 * trimmed to size. setCapacity grows to the larger of the requested capacity and twice the current
 * length. For example, a full 10-slot buffer grows to 20 on the next add.
 */
package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.PublishedApi

@ExperimentalUnsignedTypes
@PublishedApi
internal class UShortArrayBuilder internal constructor(bufferWithData: UShortArray) : ArrayBuffer<UShortArray>() {

    private var buffer: UShortArray = bufferWithData
    var size: Int = bufferWithData.size
        private set

    override fun getCapacity(): Int = size

    init {
        setCapacity(10)
    }

    internal fun add(element: UShort) {
        setCapacity(size + 1)
        buffer[size++] = element
    }

    override fun getStorage(): UShortArray {
        return buffer.copyOf(size)
    }

    override fun setCapacity(capacity: Int) {
        if (buffer.size < capacity) {
            buffer = buffer.copyOf(kotlin.math.max(capacity, 2 * buffer.size))
        }
    }
}
