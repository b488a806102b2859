package unnamed

internal class SimpleMapEntry<Key, Value>(
    override val key: Key,
    value: Value
) : MutableMap.MutableEntry<Key, Value> {

    private var entryValue: Value = value

    override val value: Value
        get() = entryValue

    // Returns the new value, not the previous one.
    override fun setValue(newValue: Value): Value {
        setValueInternal(newValue = newValue)
        return value
    }

    fun setValueInternal(newValue: Value) {
        entryValue = newValue
    }

    override fun equals(other: Any?): Boolean {
        // Matches any Map.Entry with an equal key and value, not only this class.
        return (other is Map.Entry<*, *> && other.key == key && other.value == value)
    }

    override fun hashCode(): Int {
        // Throws NullPointerException when the key or the value is null.
        return 17 * 31 + key!!.hashCode() + value!!.hashCode()
    }

    override fun toString(): String {
        return "$key=$value"
    }
}
