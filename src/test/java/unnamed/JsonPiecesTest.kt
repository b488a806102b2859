/*
 * Round-trips a Sample through JsonTreeEncoder's tree and through the codecs' text, where
 * resolveWith encodes to a string and resolve decodes one. The codecs used are JSON,
 * AbstractJsonCodec.Default and buildJson variants. UByteList and UByteSerializer carry the
 * unsigned fields. Each test builds its own encoder and codec, so no state passes between tests.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeCollection
import kotlinx.serialization.json.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** kotlinx-serialization's JSON pieces of this source, run with kotlinx-serialization. */
class JsonPiecesTest {

    /** A list of UByte as a list of this source's ArrayList descriptor and UByte serializer. */
    object UByteList : KSerializer<List<UByte>> {
        /**
         * The one descriptor serves both encodeCollection and decodeStructure, so the element
         * indices written and read come from the same list descriptor.
         */
        override val descriptor = ArrayListSerializer(UByteSerializer.descriptor)
        override fun serialize(encoder: Encoder, value: List<UByte>) =
            encoder.encodeCollection(descriptor, value) { i, v -> encodeSerializableElement(descriptor, i, UByteSerializer, v) }
        override fun deserialize(decoder: Decoder): List<UByte> = decoder.decodeStructure(descriptor) {
            // The sequence ends when decodeElementIndex returns DECODE_DONE, and each other index
            // decodes one UByte, so [1,200] becomes listOf(1u, 200u).
            generateSequence { decodeElementIndex(descriptor).takeIf { it != CompositeDecoder.DECODE_DONE } }
                .map { decodeSerializableElement(descriptor, it, UByteSerializer) }.toList()
        }
    }

    /**
     * The level of 255 is the top of UByte's range, so the text must show 255 and not a signed
     * byte. The null note exercises how each codec writes or omits nulls.
     */
    @Serializable
    data class Sample(
        val name: String,
        @Serializable(with = UByteList::class) val levels: List<UByte>,
        @Serializable(with = UByteSerializer::class) val level: UByte,
        val note: String?,
    )

    private val sample = Sample("a", listOf(1u, 200u), 255u, null)

    /**
     * JsonTreeEncoder hands the finished element to its callback, and the non-null assertion fails
     * the test if the callback never ran.
     */
    private fun tree(json: AbstractJsonCodec, value: Sample): JsonElement {
        var tree: JsonElement? = null
        JsonTreeEncoder(json) { tree = it }.encodeSerializableValue(Sample.serializer(), value)
        return tree!!
    }

    @Test
    fun objectGoesToATreeAndAStringAndBack() {
        val tree = tree(JSON, sample)
        val text = JSON.resolveWith(Sample.serializer(), sample)
        // Keys follow declaration order, and JSON writes the null note as an explicit null.
        assertEquals("""{"name":"a","levels":[1,200],"level":255,"note":null}""", text)
        // An equal string shows that the tree encoder and the text encoder produce the same JSON.
        assertEquals(text, tree.toString())
        assertEquals(sample, JSON.decodeFromJsonElement(Sample.serializer(), tree))
        assertEquals(sample, JSON.resolve(Sample.serializer(), text))
    }

    @Serializable
    data class Counts(val counts: Map<String, Int>)

    /** A map goes to a tree through the map writer and back equal, with the lenient and the default codec. */
    @Test
    fun mapGoesToATreeAndBack() {
        /**
         * Both codecs get a filled and an empty map, so the map writer must produce {} for the
         * empty one and read it back as emptyMap.
         */
        for (json in listOf(JSON, AbstractJsonCodec.Default)) {
            for (value in listOf(Counts(mapOf("a" to 1, "b" to 2)), Counts(emptyMap()))) {
                var tree: JsonElement? = null
                JsonTreeEncoder(json) { tree = it }.encodeSerializableValue(Counts.serializer(), value)
                assertEquals(json.resolveWith(Counts.serializer(), value), tree.toString())
                assertEquals(value, json.decodeFromJsonElement(Counts.serializer(), tree!!))
            }
        }
    }

    @Test
    fun malformedJsonFailsAtItsPosition() {
        try {
            AbstractJsonCodec.Default.resolve(Sample.serializer(), """{"name":"a","levels":[1 2]}""")
            fail()
        } catch (e: SerializationException) {
            // Offset 24 is the 2 in [1 2]: counting from the opening brace at 0, [ is at 21, 1 at
            // 22 and the space at 23, and the parser wants a comma or ] there.
            assertTrue(e.message, e.message!!.startsWith("Unexpected JSON token at offset 24"))
        }
    }

    @Serializable
    sealed class Shape {
        @Serializable @SerialName("square") data class Square(val side: Int) : Shape()
    }

    /** The lenient codec reads a polymorphic value whose keys and class name are not quoted. */
    @Test
    fun lenientCodecReadsUnquotedPolymorphicKeys() {
        // The "type" key names the subclass through its SerialName, square, which the lenient
        // codec accepts without quotes.
        assertEquals(Shape.Square(2), buildJson { isLenient = true }.resolve(Shape.serializer(), "{type:square,side:2}"))
    }

    /** An absent required nullable element is null only where explicit nulls are off. */
    @Test
    fun absentNullableElementIsNullOnlyWithoutExplicitNulls() {
        val absent = tree(buildJson { explicitNulls = false }, sample)
        assertEquals("""{"name":"a","levels":[1,200],"level":255}""", absent.toString())
        assertNull(buildJson { explicitNulls = false }.decodeFromJsonElement(Sample.serializer(), absent).note)
        try {
            JSON.decodeFromJsonElement(Sample.serializer(), absent)
            fail()
        } catch (e: MissingFieldException) {
            // Only note is reported, because every other field is present in the tree.
            assertEquals(listOf("note"), e.missingFields)
        }
    }
}
