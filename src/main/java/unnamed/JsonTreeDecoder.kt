package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.bsi
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal open class JsonTreeDecoder(
    json: AbstractJsonCodec,
    private val value: JsonObject,
    private val discriminator: String? = null,
    private val polymorphicDescriptor: SerialDescriptor? = null
) : AbstractJsonTreeDecoder(json, value) {

    private var currentIndex = 0
    private var skipValue = false

    override fun getCurrentElement(tag: String): JsonElement = getValueObject().getValue(tag)

    override fun getValueObject(): JsonObject = value


    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (currentIndex < descriptor.elementsCount) {
            val name = getTag(descriptor, currentIndex++)
            val index = currentIndex - 1
            skipValue = false
            if ((getValueObject().containsKey(name) || computeSkipValue(descriptor, index)) &&
                (!configuration.decodeEnumsCaseInsensitive || !isUnknownEnumEntry(descriptor, index, name))
            ) return index
        }
        return -1
    }

    override fun getSerialName(descriptor: SerialDescriptor, index: Int): String {
        val strategy = JsonNamesMap.findDecoder(descriptor, json)
        val original = descriptor.getElementName(index)

        // Without a naming strategy the element keeps its own name when alternative names are off or it is present as-is
        if (strategy == null &&
            (!configuration.useAlternativeNames || original in getValueObject().keys)
        ) return original


        val alternativeNamesMap = JsonNamesMap.getJsonNames(json, descriptor)
        val found: String? = getValueObject().keys.find { alternativeNamesMap[it] == index }
        if (found != null) return found

        return strategy?.decodeStringElement(descriptor, index, original) ?: original
    }

    override fun endStructure(descriptor: SerialDescriptor) {
        if (configuration.ignoreUnknownKeys || descriptor.kind is PolymorphicKind) return
        val strategy = JsonNamesMap.findDecoder(descriptor, json)
        val names = when {
            strategy == null && !configuration.useAlternativeNames -> descriptor.jsonNames

            strategy != null -> JsonNamesMap.getJsonNames(json, descriptor).keys

            else -> descriptor.jsonNames + (descriptorCache(json).lookup<Map<String, Int>>(
                descriptor,
                JsonNamesMap.alternateNamesKey()
            )?.keys ?: emptySet())
        }
        for (key in getValueObject().keys) {
            if (key !in names && key != discriminator) {
                throw JsonExceptions.unknownKeyError(key, getValueObject().toString())
            }
        }
    }

    /**
     * Whether an absent element at [index] is decoded as null: the flag is off, the element is not optional
     * and its descriptor is nullable. The result is remembered for [decodeNotNullMark].
     */
    private fun computeSkipValue(descriptor: SerialDescriptor, index: Int): Boolean {
        val relaxedWithNullableDefault = !json.getConfiguration().coerceInputValues &&
                !descriptor.isElementOptional(index) &&
                descriptor.getElementDescriptor(index).isNullable
        if (relaxedWithNullableDefault) {
            skipValue = true
            return true
        }
        skipValue = false
        return false
    }

    override fun beginStructure(descriptor: SerialDescriptor): bsi {
        return if (descriptor === polymorphicDescriptor) {
            this
        } else {
            super.beginStructure(descriptor)
        }
    }

    /**
     * True when the element at [index] is `null` for a non-nullable descriptor, or when it is an enum value
     * whose content [JsonNamesMap.getEnumIndex] resolves to -3.
     */
    private fun isUnknownEnumEntry(
        descriptor: SerialDescriptor,
        index: Int,
        tag: String
    ): Boolean {
        val config = json

        val enumDescriptor: SerialDescriptor = descriptor.getElementDescriptor(index)
        if (enumDescriptor.isNullable || getCurrentElement(tag) !is JsonNull) {
            if (enumDescriptor.kind == SerialKind.ENUM
                && (!enumDescriptor.isNullable || getCurrentElement(tag) !is JsonNull)
            ) {
                val currentElement = getCurrentElement(tag)
                val primitive =
                    if (currentElement is JsonPrimitive) currentElement else null
                if (primitive != null) {
                    val currentValue = primitive.contentOrNull
                    if (currentValue != null
                        && JsonNamesMap.getEnumIndex(enumDescriptor, config, currentValue)
                        == -3
                    ) return true
                }
            }
            return false
        }
        return true
    }

    override fun decodeNotNullMark(): Boolean = !skipValue && super.decodeNotNullMark()
}
