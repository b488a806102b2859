package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Membership is by descriptor equality, so only the four built-in unsigned serializers match; a
 * user inline class wrapping an unsigned number is not counted as unsigned.
 */
private val unsignedDescriptors = setOf(
    Serializers.uintSerializer(UInt.Companion).descriptor,
    Serializers.ulongSerializer(ULong.Companion).descriptor,
    Serializers.ubyteSerializer(UByte.Companion).descriptor,
    Serializers.ushortSerializer(UShort.Companion).descriptor
)

/**
 * Checks if the descriptor represents an unsigned type.
 */
@ExperimentalSerializationApi
public fun SerialDescriptor.isUnsignedType(): Boolean = isInline && unsignedDescriptors.contains(this)

/**
 * Checks if the descriptor is the inline descriptor provided by [SpecialDescriptors.inlineDescriptor].
 */
@ExperimentalSerializationApi
public fun SerialDescriptor.isInlineSpecialDescriptor(): Boolean = isInline && this == SpecialDescriptors.inlineDescriptor()
