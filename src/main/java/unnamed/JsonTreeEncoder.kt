/*
 * Collects encoded elements into a map through putElement and turns that map into a JsonObject on
 * buildElement; null values of nullable properties are dropped unless explicitNulls is on.
 */
package unnamed

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal open class JsonTreeEncoder(
    json: AbstractJsonCodec,
    nodeConsumer: (JsonElement) -> Unit
) : TreeEncoder(json, nodeConsumer) {

    protected val content
            : MutableMap<String, JsonElement>  = mutableMapOf()

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        // Skipping the super call means no key is stored, so the object omits the property instead
        // of writing a JSON null.
        if (value != null || configuration.explicitNulls) {
            super.encodeNullableSerializableElement(descriptor, index, serializer, value)
        }
    }

    override fun buildElement(): JsonElement = JsonObject(content)

    override fun putElement(key: String, element: JsonElement) {
        content[key] = element
    }
}
