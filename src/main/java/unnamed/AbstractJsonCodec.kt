/*
 * Converts between JSON text and values by driving kotlinx-serialization's internal streaming
 * decoder and encoder directly, and decodes JsonElement trees through JsonTreeDecoder2. Both
 * directions run against the json property, which here always returns Json.Default, while getScope
 * hands back the serializers module given to the constructor. Default is a ready instance built
 * from the default configuration and an empty module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.json.internal.JsonFriendModuleApi::class)

package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.DescriptorSchemaCache
import kotlinx.serialization.json.internal.JsonToStringWriter
import kotlinx.serialization.json.internal.StreamingJsonDecoder
import kotlinx.serialization.json.internal.WriteMode
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.internal.StreamingJsonEncoder
import kotlinx.serialization.json.schemaCache
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

public sealed class AbstractJsonCodec(
    public val configuration: JsonConfiguration,
    private val serializersModule: SerializersModule
) : Resolver2 {

    /** kotlinx-serialization's Json of this configuration, which its streaming decoder and encoder take. */
    internal open val json: Json
        get() = Json.Default

    /**
     * Read from json on each access rather than held by this class.
     */
    internal val parserState: DescriptorSchemaCache
        get() = json.schemaCache

    public override fun getScope(): SerializersModule = serializersModule

    /**
     * Default instance configured with the default [JsonConfiguration].
     */
    public companion object Default : AbstractJsonCodec(Json.Default.configuration, EmptySerializersModule())

    public final override fun <T> resolve(
        deserializer: DeserializationStrategy<T>,
        string: String
    ): T {
        /**
         * Decodes one top-level value from the start of the string, and expectEof then makes
         * leftover text an error, so "{} x" fails instead of returning the object.
         */
        val lexer = StringJsonLexer(string)
        val result = StreamingJsonDecoder(json, WriteMode.OBJ, lexer, deserializer.descriptor, null)
            .decodeSerializableValue(deserializer)
        lexer.expectEof()
        return result
    }

    public final override fun <T> resolveWith(
        serializer: SerializationStrategy<T>,
        value: T
    ): String {
        val builder = JsonToStringWriter()
        // release() sits in finally so the writer is released even when encoding throws; toString
        // is taken before that happens.
        try {
            // The null array gives the encoder one empty slot per WriteMode, sized from
            // WriteMode.entries.
            StreamingJsonEncoder(builder, json, WriteMode.OBJ, arrayOfNulls<JsonEncoder>(WriteMode.entries.size))
                .encodeSerializableValue(serializer, value)
            return builder.toString()
        } finally {
            builder.release()
        }
    }

    public final fun <T> decodeFromJsonElement(
        deserializer: DeserializationStrategy<T>,
        element: JsonElement
    ): T {
        return JsonTreeDecoder2.decode(this, element, deserializer)
    }

}
