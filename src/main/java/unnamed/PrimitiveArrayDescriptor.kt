/*
 * Describes a primitive array as a list whose serial name is the element's name plus "Array", so
 * Int becomes IntArray.
 */
package unnamed

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(SealedSerializationApi::class)
internal class PrimitiveArrayDescriptor(primitive: SerialDescriptor) : ListDescriptorBase(primitive) {
    override val serialName: String = primitive.serialName + "Array"
}
