@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ElementMarker

@OptIn(kotlinx.serialization.internal.CoreFriendModuleApi::class)
class DescriptorReader(descriptor: SerialDescriptor) {
    /**
     * readIfAbsent is the decoder's callback, so lastReadResult holds the answer for the last
     * element checked.
     */
    private val decoder = ElementMarker(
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
     * A read is the next element not yet marked; a write marks that element.
     */
    var index: Int
        get() = decoder.nextUnmarkedIndex()
        set(value) {
            decoder.mark(value)
        }
}
