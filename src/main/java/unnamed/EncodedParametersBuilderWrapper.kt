package unnamed

/**
 * Presents a builder that stores encoded names and values as one that takes and returns plain
 * ones. Names and values passed in are encoded before being handed on, and lookups encode the name
 * and then decode what comes back. get decodes values with plus read as space, while names()
 * decodes without that flag. build and getEntries decode the whole stored set through
 * decodeParameters, and appendAll of StringValues goes through appendAllEncoded.
 */
class EncodedParametersBuilderWrapper(private val encodedParametersBuilder: EncodedParametersBuilder) :
    EncodedParametersBuilder {
    // Captured once when the wrapper is created
    override val isAppendAllowed: Boolean = encodedParametersBuilder.isAppendAllowed

    override fun build(): Parameters = encodedParametersBuilder.decodeParameters()

    override fun append(name: String, value: String) =
        encodedParametersBuilder.append(name.encodeName(), value.encodeValue())

    override fun appendAll(stringValues: StringValues) =
        encodedParametersBuilder.appendAllEncoded(stringValues)

    override fun appendAll(name: String, values: Iterable<String>) =
        encodedParametersBuilder.appendAll(name.encodeName(), values.map { it.encodeValue() })

    override fun contains(name: String): Boolean = encodedParametersBuilder.contains(name.encodeName())

    override fun get(name: String): List<String>? =
        encodedParametersBuilder.get(name.encodeName())?.map { it.decode(plusIsSpace = true) }

    override fun isEmpty(): Boolean = encodedParametersBuilder.isEmpty()

    override fun getEntries(): Set<Map.Entry<String, List<String>>> =
        encodedParametersBuilder.decodeParameters().entries

    override fun names(): Set<String> = encodedParametersBuilder.names().map { it.decode() }.toSet()

    override fun clear() = encodedParametersBuilder.clear()
}
