/*
 * Decodes a class-like value from a JsonObject tree by walking its descriptor's elements in order.
 * decodeElementIndex advances a cursor and returns the next element that is present as a key, or
 * absent but nullable. With coerceInputValues, it also skips elements whose value is null for a
 * non-nullable type or names no enum entry. When an absent element is accepted, computeSkipValue
 * raises a flag that decodeNotNullMark reads so that the element decodes as null. elementName maps
 * an index to its JSON key through naming strategies and alternative names, and endStructure
 * rejects keys that match no known name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.internal.DescriptorSchemaCache
import kotlinx.serialization.json.internal.JsonDeserializationNamesKey
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.deserializationNamesMap
import kotlinx.serialization.json.internal.getJsonNameIndex
import kotlinx.serialization.internal.jsonCachedSerialNames
import kotlinx.serialization.json.internal.namingStrategy

@OptIn(kotlinx.serialization.internal.CoreFriendModuleApi::class)
internal open class JsonTreeDecoder(
    json: AbstractJsonCodec,
    private val value: JsonObject,
    private val discriminator: String? = null,
    private val polymorphicDescriptor: SerialDescriptor? = null
) : AbstractJsonTreeDecoder(json, value) {

    /**
     * Only ever grows, so each element index is offered at most once per object.
     */
    private var currentIndex = 0
    private var skipValue = false

    /**
     * Map.getValue throws NoSuchElementException when the tag is missing.
     */
    override fun currentElement(tag: String): JsonElement = getValueObject().getValue(tag)

    override fun getValueObject(): JsonObject = value


    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (currentIndex < descriptor.elementsCount) {
            // getTag receives the index before the increment, for example 2, leaving currentIndex
            // at 3 and index at 2.
            val name = descriptor.getTag(currentIndex++)
            val index = currentIndex - 1
            // Cleared for every element so that a null flag from an earlier element cannot leak
            // into this one.
            skipValue = false
            // computeSkipValue runs only when the key is absent, because || short-circuits.
            if ((getValueObject().containsKey(name) || computeSkipValue(descriptor, index)) &&
                (!configuration.coerceInputValues || !isUnknownEnumEntry(descriptor, index, name))
            ) return index
        }
        // -1 is CompositeDecoder.DECODE_DONE and ends the element loop of the caller.
        return -1
    }

    override fun elementName(descriptor: SerialDescriptor, index: Int): String {
        val strategy = descriptor.namingStrategy(json.json)
        val original = descriptor.getElementName(index)

        // Without a naming strategy the element keeps its own name when alternative names are off or it is present as-is
        if (strategy == null &&
            (!configuration.useAlternativeNames || original in getValueObject().keys)
        ) return original


        val alternativeNamesMap = json.json.deserializationNamesMap(descriptor)
        // The alternative-names map goes from JSON key to element index, so the first key of the
        // object mapped to this index is used.
        val found: String? = getValueObject().keys.find { alternativeNamesMap[it] == index }
        if (found != null) return found

        // Otherwise the strategy-transformed name is used, or the declared name when there is no
        // strategy.
        return strategy?.serialNameForJson(descriptor, index, original) ?: original
    }

    override fun endStructure(descriptor: SerialDescriptor) {
        if (configuration.ignoreUnknownKeys || descriptor.kind is PolymorphicKind) return
        val strategy = descriptor.namingStrategy(json.json)
        // Accepted names are the plain serial names, the strategy's name map keys, or the serial
        // names plus any cached alternative names (empty if none are cached).
        val names = when {
            strategy == null && !configuration.useAlternativeNames -> descriptor.jsonCachedSerialNames()

            strategy != null -> json.json.deserializationNamesMap(descriptor).keys

            else -> descriptor.jsonCachedSerialNames() + ((json.getAdResponse() as DescriptorSchemaCache).get<Map<String, Int>>(
                descriptor,
                JsonDeserializationNamesKey
            )?.keys ?: emptySet())
        }
        for (key in getValueObject().keys) {
            // The discriminator key is allowed because a polymorphic value carries it inside the
            // same object.
            if (key !in names && key != discriminator) {
                throw JsonDecodingException(-1, "Encountered an unknown key '$key'", getValueObject().toString())
            }
        }
    }

    /**
     * Whether an absent element at [index] is decoded as null: explicit nulls are off, the element is not optional
     * and its descriptor is nullable. The result is remembered for [decodeNotNullMark].
     */
    private fun computeSkipValue(descriptor: SerialDescriptor, index: Int): Boolean {
        val relaxedWithNullableDefault = !json.configuration.explicitNulls &&
                !descriptor.isElementOptional(index) &&
                descriptor.getElementDescriptor(index).isNullable
        if (relaxedWithNullableDefault) {
            skipValue = true
            return true
        }
        skipValue = false
        return false
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder {
        // For the polymorphic descriptor, decoding stays on this decoder over the same object,
        // where the discriminator sits beside the fields.
        return if (descriptor === polymorphicDescriptor) {
            this
        } else {
            super.beginStructure(descriptor)
        }
    }

    /**
     * True when the element at [index] is `null` for a non-nullable descriptor, or when it is an enum value
     * whose content names no entry of the enum (-3, unknown name).
     */
    private fun isUnknownEnumEntry(
        descriptor: SerialDescriptor,
        index: Int,
        tag: String
    ): Boolean {
        val config = json

        val enumDescriptor: SerialDescriptor = descriptor.getElementDescriptor(index)
        // A non-nullable element holding JsonNull falls through to return true, so it is skipped
        // like an unknown enum name.
        if (enumDescriptor.isNullable || currentElement(tag) !is JsonNull) {
            if (enumDescriptor.kind == SerialKind.ENUM
                && (!enumDescriptor.isNullable || currentElement(tag) !is JsonNull)
            ) {
                val currentElement = currentElement(tag)
                val primitive =
                    if (currentElement is JsonPrimitive) currentElement else null
                // Objects and arrays are not primitives and end at return false.
                if (primitive != null) {
                    val currentValue = primitive.contentOrNull
                    if (currentValue != null
                        && enumDescriptor.getJsonNameIndex(config.json, currentValue)
                        == -3
                    ) return true
                }
            }
            return false
        }
        return true
    }

    /**
     * When skipValue is set the element is absent, so null is reported without reading the
     * element.
     */
    override fun decodeNotNullMark(): Boolean = !skipValue && super.decodeNotNullMark()
}
