/*
 * Stores header names mapped to lists of values, so one name can hold several values in the order
 * they were added. Every write path goes through validateValue and getOrCreateValues, which
 * creates a name's list on first use and calls validateName. Both hooks do nothing here, so
 * subclasses can override them to reject bad names or values. get returns only the first value,
 * while getAll, names and map hand out the stored collections themselves.
 */
package unnamed

import io.ktor.util.StringValues
import io.ktor.util.caseInsensitiveMap
import io.ktor.util.unmodifiable

open class MutableHeaders2(
    private val readOnly: Boolean,
    initialCapacity: Int
): MutableHeaders {
    /**
     * A read-only (case-insensitive) instance is backed by a case-insensitive map instead of a LinkedHashMap.
     */
    private val values: MutableMap<String, MutableList<String>> =
        if (readOnly) caseInsensitiveMap() else LinkedHashMap(initialCapacity)

    private fun getOrCreateValues(name: String): MutableList<String> {
        var valueList = values[name]
        if (valueList == null) {
            valueList = mutableListOf()
            // validateName runs only when a name is first stored, and before the list is put in
            // the map, so a throwing check leaves the map unchanged.
            validateName(name)
            values[name] = valueList
        }
        return valueList
    }

    override fun addAll(stringValues: StringValues) =
        stringValues.forEach(::addValues)

    final override fun isReadOnly() = readOnly

    override fun clear() =
        values.clear()

    override fun contains(name: String) =
        values.containsKey(name)

    protected open fun validateName(name: String) =
        Unit

    protected open fun validateValue(value: String) =
        Unit

    override fun addValues(name: String, values: Iterable<String>) {
        val currentValues = getOrCreateValues(name)
        // The list already exists before any value is checked, so a rejected value leaves the name
        // in place with the values added before it, possibly none.
        values.forEach { value ->
            validateValue(value)
            currentValues += value
        }
    }

    override fun getAll(name: String): List<String>? =
        values[name]

    /**
     * Null both when the name is absent and when its list is empty, for example after addValues
     * with no values.
     */
    open fun get(name: String): String? =
        getAll(name)?.firstOrNull()

    override fun append(name: String, value: String) {
        validateValue(value)
        getOrCreateValues(name) += value
    }

    override fun isEmpty() =
        values.isEmpty()

    open fun replace(name: String, value: String) {
        // Checking first means a rejected value leaves the old values untouched; otherwise the
        // name ends with exactly one value.
        validateValue(value)
        val currentValues = getOrCreateValues(name)
        currentValues.clear()
        currentValues += value
    }

    open fun remove(name: String) {
        values.remove(name)
    }

    override fun names(): Set<String> =
        values.keys

    protected val map: MutableMap<String, MutableList<String>>
        get() = values

    /**
     * Entries are wrapped as unmodifiable, unlike names(), which returns the map's live key set.
     */
    override fun entries(): Set<Map.Entry<String, List<String>>> =
        values.entries.unmodifiable()
}
