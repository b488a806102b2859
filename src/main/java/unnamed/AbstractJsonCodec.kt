package unnamed

import kotlinx.serialization.json.JsonElement

public sealed class AbstractJsonCodec(
    public val configuration: JsonConfiguration,
    private val serializersModule: SerializersModule
) : Resolver2 {

    public val parserState: BidResult = BidResult()

    public override val scope: SerializersModule
        get() = serializersModule

    /**
     * Default instance configured with the default [JsonConfiguration].
     */
    public companion object Default : AbstractJsonCodec(JsonConfiguration(), ModuleFactory.emptyModule())

    public final override fun <T> resolve(
        deserializer: Serializer<out T>,
        string: String
    ): T {
        val lexer = StringJsonLexer(string)
        val result = StreamingDecoder(this, WriteMode.OBJ, lexer, deserializer.descriptor, null)
            .decodeSerializableValue(deserializer)
        /**
         * Runs only after decoding, so text left past the value is checked before returning.
         */
        lexer.expectEof()
        return result
    }

    public final override fun <T> resolveWith(
        serializer: Serializer2<in T>,
        value: T
    ): String {
        val builder = JsonStringBuilder()
        try {
            JsonEncoder2.encode(this, builder, serializer, value)
            // Evaluated before the finally block, so the string is taken before the builder is
            // released.
            return builder.toString()
        } finally {
            // Runs on success and on exception, so the builder is released after every encode
            // attempt.
            builder.release()
        }
    }

    public final fun <T> decodeFromJsonElement(
        deserializer: Serializer<out T>,
        element: JsonElement
    ): T {
        return JsonTreeDecoder2.decode(this, element, deserializer)
    }

}
