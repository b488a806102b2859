/*
 * Wraps a JSONObject as a DataValue whose serialized form is the object's JSON text.
 */
package unnamed

import org.json.JSONObject

class JsonPayload(value: JSONObject) : DataValue() {
    private val value: JSONObject
    init {
        this.value = value
    }
    override fun serialize(): String {
        val jsonString = value.toString()
        return jsonString
    }
}
