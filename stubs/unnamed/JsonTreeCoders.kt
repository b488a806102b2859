/*
 * Reads a JsonElement tree into serializable values, and writes values back into one. A list, map
 * or object decoder or encoder is chosen by the descriptor's kind. Each encoder hands its finished
 * node to its parent through nodeConsumer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class, SealedSerializationApi::class)

package unnamed

// Stand-in for the parts of kotlinx-serialization's JSON that the library keeps private or sealed and
// this source's JSON pieces build on: the tree decoder and encoder bases, their list and map decoders and
// list encoder, the tree decoding entry, the codec made by buildJson, and the list descriptor base; and what the
// serializer caches build on in the library's Caching.kt: the cache by class, its soft entries, the holder of
// a class's serializer, the type key.

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.NamedValueDecoder
import kotlinx.serialization.internal.NamedValueEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonUnquotedLiteral
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.internal.JsonDecoderForUnsignedTypes
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.getJsonNameIndexOrThrow
import kotlinx.serialization.json.long
import kotlinx.serialization.modules.SerializersModule

internal abstract class AbstractJsonTreeDecoder(
    val json: AbstractJsonCodec,
    private val root: JsonElement,
) : NamedValueDecoder(), JsonElementDecoder {
    protected val configuration: JsonConfiguration = json.configuration

    override val serializersModule: SerializersModule
        get() = json.getScope()

    protected abstract fun currentElement(tag: String): JsonElement

    protected open fun getValueObject(): JsonElement = root

    protected open fun currentObject(): JsonElement = currentTagOrNull?.let { currentElement(it) } ?: getValueObject()

    override fun getJsonElement(): JsonElement = currentObject()

    override fun getJsonDecoder(): AbstractJsonCodec = json

    /** JSON names an element by itself, whatever it is nested in. */
    override fun composeName(parentName: String, childName: String): String = childName

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder {
        val element = currentObject()
        return when (descriptor.kind) {
            StructureKind.LIST, is PolymorphicKind -> JsonTreeListDecoder(json, cast(element, descriptor))
            // Every map gets the string-keyed decoder in this stub. kotlinx-serialization chooses
            // by the key's kind, and it refuses structured keys unless allowStructuredMapKeys is
            // set.
            StructureKind.MAP -> JsonTreeMapDecoder(json, cast(element, descriptor))
            else -> JsonTreeDecoder(json, cast(element, descriptor))
        }
    }

    override fun endStructure(descriptor: SerialDescriptor) {}

    private inline fun <reified T : JsonElement> cast(element: JsonElement, descriptor: SerialDescriptor): T =
        element as? T ?: throw JsonDecodingException(-1, "Expected ${T::class.simpleName} for ${descriptor.serialName}", element.toString())

    private fun primitive(tag: String): JsonPrimitive = currentElement(tag).let {
        it as? JsonPrimitive ?: throw JsonDecodingException(-1, "Expected a JSON primitive at '$tag'", it.toString())
    }

    override fun decodeTaggedNotNullMark(tag: String): Boolean = currentElement(tag) !is JsonNull
    override fun decodeTaggedNull(tag: String): Nothing? = null
    override fun decodeTaggedBoolean(tag: String): Boolean = primitive(tag).boolean
    /**
     * Out-of-range numbers wrap here, so 300 reads as 44, and the same holds for Short below. The
     * library throws a decoding exception for a value outside the target type's range.
     */
    override fun decodeTaggedByte(tag: String): Byte = primitive(tag).int.toByte()
    override fun decodeTaggedShort(tag: String): Short = primitive(tag).int.toShort()
    override fun decodeTaggedInt(tag: String): Int = primitive(tag).int
    override fun decodeTaggedLong(tag: String): Long = primitive(tag).long
    /**
     * NaN and infinity pass here, for Double as well. The library throws for a non-finite value
     * unless allowSpecialFloatingPointValues is on.
     */
    override fun decodeTaggedFloat(tag: String): Float = primitive(tag).float
    override fun decodeTaggedDouble(tag: String): Double = primitive(tag).double
    override fun decodeTaggedChar(tag: String): Char = primitive(tag).content.single()
    /**
     * The content of any primitive is taken, quoted or not. The library refuses an unquoted
     * literal for a String unless isLenient is set.
     */
    override fun decodeTaggedString(tag: String): String = primitive(tag).content
    override fun decodeTaggedEnum(tag: String, enumDescriptor: SerialDescriptor): Int =
        enumDescriptor.getJsonNameIndexOrThrow(json.json, primitive(tag).content)

    /** An unsigned number is read back by the library's unsigned decoder over this source's lexer. */
    override fun decodeTaggedInline(tag: String, inlineDescriptor: SerialDescriptor): Decoder =
        if (inlineDescriptor.isUnsignedType()) {
            JsonDecoderForUnsignedTypes(StringJsonLexer(primitive(tag).content), json.json)
        } else {
            super.decodeTaggedInline(tag, inlineDescriptor)
        }
}

private class JsonTreeListDecoder(json: AbstractJsonCodec, private val array: JsonArray) : AbstractJsonTreeDecoder(json, array) {
    private var currentIndex = -1

    override fun getValueObject(): JsonArray = array

    override fun elementName(descriptor: SerialDescriptor, index: Int): String = index.toString()

    override fun currentElement(tag: String): JsonElement = array[tag.toInt()]

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int =
        if (currentIndex < array.size - 1) ++currentIndex else CompositeDecoder.DECODE_DONE
}

/** A map's entries in turn: even positions are the keys, read as primitives, odd ones their values. */
private class JsonTreeMapDecoder(json: AbstractJsonCodec, private val map: JsonObject) : AbstractJsonTreeDecoder(json, map) {
    private val keys = map.keys.toList()
    private var position = -1

    override fun getValueObject(): JsonObject = map

    override fun elementName(descriptor: SerialDescriptor, index: Int): String = index.toString()

    override fun currentElement(tag: String): JsonElement = tag.toInt().let { i ->
        if (i % 2 == 0) JsonPrimitive(keys[i / 2]) else map.getValue(keys[i / 2])
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int =
        if (position < keys.size * 2 - 1) ++position else CompositeDecoder.DECODE_DONE
}

internal abstract class TreeEncoder(
    val json: AbstractJsonCodec,
    protected val nodeConsumer: (JsonElement) -> Unit,
) : NamedValueEncoder(), JsonEncoder {
    protected val configuration: JsonConfiguration = json.configuration

    override val serializersModule: SerializersModule
        get() = json.getScope()

    override fun getDescriptorBuilder(): AbstractJsonCodec = json

    override fun composeName(parentName: String, childName: String): String = childName

    abstract fun putElement(key: String, element: JsonElement)

    abstract fun buildElement(): JsonElement

    override fun encodeJsonElement(jsonElement: JsonElement) = putElement(popTag(), jsonElement)

    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean = configuration.encodeDefaults

    override fun encodeTaggedNull(tag: String) = putElement(tag, JsonNull)
    override fun encodeTaggedBoolean(tag: String, value: Boolean) = putElement(tag, JsonPrimitive(value))
    override fun encodeTaggedByte(tag: String, value: Byte) = putElement(tag, JsonPrimitive(value))
    override fun encodeTaggedShort(tag: String, value: Short) = putElement(tag, JsonPrimitive(value))
    override fun encodeTaggedInt(tag: String, value: Int) = putElement(tag, JsonPrimitive(value))
    override fun encodeTaggedLong(tag: String, value: Long) = putElement(tag, JsonPrimitive(value))
    /**
     * Non-finite Float and Double values are written as they are. The library's tree encoder
     * throws for them unless allowSpecialFloatingPointValues is on.
     */
    override fun encodeTaggedFloat(tag: String, value: Float) = putElement(tag, JsonPrimitive(value))
    override fun encodeTaggedDouble(tag: String, value: Double) = putElement(tag, JsonPrimitive(value))
    override fun encodeTaggedChar(tag: String, value: Char) = putElement(tag, JsonPrimitive(value.toString()))
    override fun encodeTaggedString(tag: String, value: String) = putElement(tag, JsonPrimitive(value))
    override fun encodeTaggedEnum(tag: String, enumDescriptor: SerialDescriptor, ordinal: Int) =
        putElement(tag, JsonPrimitive(enumDescriptor.getElementName(ordinal)))

    /** An unsigned number is written as its unsigned decimal, unquoted. */
    override fun encodeTaggedInline(tag: String, inlineDescriptor: SerialDescriptor): Encoder =
        if (inlineDescriptor.isUnsignedType()) {
            object : AbstractEncoder() {
                override val serializersModule: SerializersModule get() = json.getScope()
                fun put(value: String) = putElement(tag, JsonUnquotedLiteral(value))
                override fun encodeByte(value: Byte) = put(value.toUByte().toString())
                override fun encodeShort(value: Short) = put(value.toUShort().toString())
                override fun encodeInt(value: Int) = put(value.toUInt().toString())
                override fun encodeLong(value: Long) = put(value.toULong().toString())
            }
        } else {
            super.encodeTaggedInline(tag, inlineDescriptor)
        }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        val consumer: (JsonElement) -> Unit =
            if (currentTagOrNull == null) nodeConsumer else { node -> putElement(currentTag, node) }
        return when (descriptor.kind) {
            StructureKind.LIST, is PolymorphicKind -> JsonTreeListEncoder(json, consumer)
            StructureKind.MAP -> JsonTreeMapWriter(json, consumer)
            else -> JsonTreeEncoder(json, consumer)
        }
    }

    override fun endEncode(descriptor: SerialDescriptor) {
        nodeConsumer(buildElement())
    }
}

private class JsonTreeListEncoder(json: AbstractJsonCodec, nodeConsumer: (JsonElement) -> Unit) : TreeEncoder(json, nodeConsumer) {
    private val array = ArrayList<JsonElement>()

    override fun elementName(descriptor: SerialDescriptor, index: Int): String = index.toString()

    override fun putElement(key: String, element: JsonElement) {
        array.add(key.toInt(), element)
    }

    override fun buildElement(): JsonElement = JsonArray(array)
}

internal object JsonTreeDecoder2 {
    fun <T> decode(json: AbstractJsonCodec, element: JsonElement, deserializer: DeserializationStrategy<T>): T =
        when (element) {
            is JsonObject -> JsonTreeDecoder(json, element)
            is JsonArray -> JsonTreeListDecoder(json, element)
            is JsonPrimitive -> PrimitiveDecoder(json, element)
        }.decodeSerializableValue(deserializer)
}

internal fun buildJson(builderAction: JsonBuilder.() -> Unit): AbstractJsonCodec = JsonCodec(Json(builderAction = builderAction))

private class JsonCodec(override val json: Json) : AbstractJsonCodec(json.configuration, json.serializersModule)

/**
 * The members below do not check for a negative index. The library's list descriptor throws
 * IllegalArgumentException for one, and it compares two list descriptors by element descriptor and
 * serial name. Without equals, this base compares them by identity.
 */
abstract class ListDescriptorBase(val elementDescriptor: SerialDescriptor) : SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.LIST
    override val elementsCount: Int get() = 1

    override fun getElementName(index: Int): String = index.toString()
    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid list index")
    override fun isElementOptional(index: Int): Boolean = false
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptor
    override fun toString(): String = "$serialName($elementDescriptor)"
}

/** An entry for each class, made when the class is first asked for. */
internal class ClassCache<T> : ClassValue<SoftEntry<T>>() {
    override fun computeValue(type: Class<*>) = SoftEntry<T>()
}

/** A value held softly; made once under the entry's lock when it is not held. */
internal class SoftEntry<T> {
    @Volatile
    var lazy = java.lang.ref.SoftReference<T>(null)

    @Synchronized
    fun getOrCreate(factory: () -> T): T = lazy.get() ?: factory().also { lazy = java.lang.ref.SoftReference(it) }
}

internal class SerializerHolder<T>(val serializer: kotlinx.serialization.KSerializer<T>?)

class TypeKey
