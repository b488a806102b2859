package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class PrimitiveArrayDescriptor(primitive: SerialDescriptor) : ElementListDescriptor(primitive) {
    /**
     * The element's serial name plus "Array", so "kotlin.Int" gives "kotlin.IntArray".
     */
    override val serialName: String = primitive.serialName + "Array"
}
