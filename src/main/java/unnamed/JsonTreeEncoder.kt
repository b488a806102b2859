package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal open class JsonTreeEncoder(
    json: AbstractJsonCodec,
    nodeConsumer: (JsonElement) -> Unit
) : TreeEncoder(json, nodeConsumer) {

    protected val content
            : MutableMap<String, JsonElement>  = mutableMapOf()

    override fun <T> encodeNullableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: Serializer2<T>,
        value: T?
    ) {
        if (value != null || configuration.explicitNulls) {
            super.encodeNullableElement(descriptor, index, serializer, value)
        }
    }

    override fun buildElement(): JsonElement = JsonObject(content)

    override fun putElement(key: String, element: JsonElement) {
        content[key] = element
    }
}
