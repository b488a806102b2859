/*
 * Maps generic key-value writes onto a Jetpack DataStore of Preferences. setValue picks a typed
 * preference key from the runtime type of the value and passes an edit built from that key and
 * value. getValue reads back only string-typed keys.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.moloco.sdk.internal.MolocoLogger
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class DataStorePreferences(@JvmField val dataStore: DataStore<Preferences>) : DataStoreBridge {
    override suspend fun <T> setValue(key: String, value: T) {
        // Types other than the six listed are only logged as a warning, and nothing is stored for
        // them.
        when (value) {
            is Int -> dataStore.edit(SetPreferenceValue(intPreferencesKey(key), value, null))
            is String -> dataStore.edit(SetPreferenceValue(stringPreferencesKey(key), value, null))
            is Double -> dataStore.edit(SetPreferenceValue(doublePreferencesKey(key), value, null))
            is Float -> dataStore.edit(SetPreferenceValue(floatPreferencesKey(key), value, null))
            is Boolean -> dataStore.edit(SetPreferenceValue(booleanPreferencesKey(key), value, null))
            is Long -> dataStore.edit(SetPreferenceValue(longPreferencesKey(key), value, null))
            else -> MolocoLogger.warn("ContentValues", "Unexpected value type: $value for key: $key")
        }
    }

    /**
     * firstOrNull takes the current snapshot and stops collecting. It gives null when no string
     * key of that name exists.
     */
    override suspend fun getValue(key: String): String? {
        return dataStore.data.map { preferences ->
            preferences[stringPreferencesKey(key)]
        }.firstOrNull()
    }
}
