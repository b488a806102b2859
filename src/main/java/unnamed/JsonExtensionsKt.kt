package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts a JSONArray to a List of type R.
 *
 */
internal fun <R> JSONArray.toList(): List<R> =
    List(this.length()) { i ->
        this[i] as? R
    }.filterNotNull()

/**
 * Converts a JSONObject to a formatted String with indentation.
 *
 */
public fun JSONObject.toPrettyString(indentSpaces: Int = 0): String =
    JsonPrettyPrinter(indentSpaces, 1)
        .printObject(this)

/**
 * Converts a JSONArray to a formatted String with indentation.
 *
 */
public fun JSONArray.toPrettyString(indentSpaces: Int = 0): String =
    JsonPrettyPrinter(indentSpaces, 1)
        .printArray(this)
