@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.jsonUnquotedLiteralDescriptor

/**
 * Membership is by descriptor equality, so only the four built-in unsigned serializers match; a
 * user inline class wrapping an unsigned number is not counted as unsigned.
 */
private val unsignedDescriptors = setOf(
    UInt.serializer().descriptor,
    ULong.serializer().descriptor,
    UByte.serializer().descriptor,
    UShort.serializer().descriptor
)

/**
 * Checks if the descriptor represents an unsigned type.
 */
@ExperimentalSerializationApi
public fun SerialDescriptor.isUnsignedType(): Boolean = isInline && unsignedDescriptors.contains(this)

/**
 * Checks if the descriptor is the inline descriptor of kotlinx-serialization's unquoted JSON literal.
 */
@ExperimentalSerializationApi
public fun SerialDescriptor.isInlineSpecialDescriptor(): Boolean = isInline && this == jsonUnquotedLiteralDescriptor
