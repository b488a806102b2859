/*
 * Looks up a text for a key and a language in a JSON array of objects, loaded once through
 * AppData.textStore() and kept in jsonCache. getLocalizedText calls findKeyIndex first because
 * that call fills the cache it then parses. Failures are printed and give "" or index 0.
 */
package unnamed

import android.content.Context
import org.json.JSONArray

object LocalizedText {
    private var jsonCache: String = ""

    // Falls back to the "en" entry when the requested language has no text.
    @JvmStatic
    fun getLocalizedText(context: Context, keyName: String, language: String): String {
        try {
            val keyIndex = findKeyIndex(context, keyName)
            val jsonArray = JSONArray(jsonCache)
            // An unknown key gives index 0, so the first entry's text comes back.
            val obj = jsonArray.getJSONObject(keyIndex)
            var text = obj.optString(language)
            if (text.isEmpty()) {
                text = obj.optString("en")
            }
            return text
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    // Index of the last entry whose "textKey" matches, or 0 if none does.
    @JvmStatic
    fun findKeyIndex(context: Context, keyName: String): Int {
        var index = 0
        try {
            // If loading yields an empty string, the load is tried again on every call.
            if (jsonCache.isEmpty()) {
                jsonCache = AppData.textStore().loadTextsJson(context)
            }
            val jsonArray = JSONArray(jsonCache)
            val length = jsonArray.length()
            var i = 0
            while (i < length) {
                // There is no break, so with duplicate keys the last match wins.
                if (jsonArray.getJSONObject(i).optString("textKey") == keyName) {
                    index = i
                }
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return index
    }
}
