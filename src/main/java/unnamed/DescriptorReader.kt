package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class DescriptorReader(descriptor: SerialDescriptor) {
    /**
     * readIfAbsent is the decoder's callback, so lastReadResult holds the answer for the last
     * element checked.
     */
    private val decoder = IndexedDecoder(
        descriptor,
        ::readIfAbsent
    )

    var lastReadResult: Boolean = false
        private set

    // True for a required element whose descriptor is nullable; the result is also remembered.
    private fun readIfAbsent(descriptor: SerialDescriptor, index: Int): Boolean {
        return (!descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable).also {
            lastReadResult = it
        }
    }

    /**
     * Reads and writes go straight to the decoder's position.
     */
    var index: Int
        get() = decoder.index
        set(value) {
            decoder.index = value
        }
}
