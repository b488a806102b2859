package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.PublishedApi
import kotlin.ULongArray

/**
 * This class is used when the final size of the array is unknown. The buffer can grow as elements are added.
 * After building is done, `build` function can be called to get the created array.
 * This is similar to [StringBuilder] and similar to [ArrayList], but provides special functions for ULong.
 */
@ExperimentalUnsignedTypes
@PublishedApi
internal class LongArrayBuilder internal constructor(bufferWithData: ULongArray) : ArrayBuffer<ULongArray>() {

    private var buffer: ULongArray
    private var size: Int

    init {
        buffer = bufferWithData
        // The given array counts as already filled, so later values are appended after its last
        // element.
        size = buffer.size
        setCapacity(10)
    }

    /**
     * Appends [value] to this builder.
     */
    public fun add(value: ULong) {
        setCapacity(size + 1)
        buffer[size++] = value
    }

    override fun setCapacity(capacity: Int) {
        if (buffer.size < capacity) {
            // Growth is at least double. For example, a 10-slot buffer asked for 11 grows to 20.
            buffer = buffer.copyOf(maxOf(capacity, buffer.size * 2))
        }
    }

    /**
     * This returns the element count, not the length of the buffer.
     */
    override fun getCapacity(): Int = size

    /**
     * Builds and returns an array of values put to this builder.
     */
    override fun getStorage(): ULongArray {
        // Trimmed to the element count. The copy keeps later adds out of the returned array.
        return buffer.copyOf(size)
    }
}
