/*
 * Builds a JSON object from map entries that arrive as alternating elements: a primitive element
 * is read as a key and kept until the next element, which is stored under it. The expectingKey
 * flag flips on every accepted call, so elements must come in key, value order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.internal.InvalidKeyKindException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A JSON encoder for maps: each key arrives as a primitive element followed by its value,
 * and the pairs are collected into a JSON object.
 */
internal class JsonTreeMapWriter(json: AbstractJsonCodec, nodeConsumer: (JsonElement) -> Unit) : JsonTreeEncoder(json, nodeConsumer) {
    private var expectingKey: Boolean = true
    private lateinit var tag: String

    override fun putElement(key: String, element: JsonElement) {
        when {
            expectingKey -> {
                // Object or array keys throw InvalidKeyKindException before the flag flips, so the
                // writer still expects a key afterwards.
                val jsonKey = when (element) {
                    is JsonPrimitive -> element.content
                    is JsonObject -> throw InvalidKeyKindException(JsonObjectSerializer.descriptor)
                    is JsonArray -> throw InvalidKeyKindException(JsonArraySerializer.descriptor)
                }
                tag = jsonKey
                expectingKey = false
            }
            else -> {
                // A repeated key replaces its earlier value in content.
                content[tag] = element
                expectingKey = true
            }
        }
    }

    override fun buildElement(): JsonElement = JsonObject(content)
}
