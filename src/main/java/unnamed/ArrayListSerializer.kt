package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class ArrayListSerializer(elementDesc: SerialDescriptor) : ListDescriptorBase(elementDesc) {
    /**
     * The same serial name is reported whatever the element type is.
     */
    override val serialName: String
        get() = "kotlin.collections.ArrayList"
}
