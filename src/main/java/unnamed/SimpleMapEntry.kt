package unnamed

internal class SimpleMapEntry<Key, Value>(
    override val key: Key,
    value: Value
) : MutableMap.MutableEntry<Key, Value> {

    private var entryValue: Value = value

    override val value: Value
        get() = entryValue

    // Returns the previous value.
    override fun setValue(newValue: Value): Value {
        val previous = value
        setValueInternal(newValue = newValue)
        return previous
    }

    fun setValueInternal(newValue: Value) {
        entryValue = newValue
    }

    override fun equals(other: Any?): Boolean {
        // Matches any Map.Entry with an equal key and value, not only this class.
        return (other is Map.Entry<*, *> && other.key == key && other.value == value)
    }

    override fun hashCode(): Int {
        // Map.Entry's hash, so equal entries of any class hash alike; a null key or value hashes as 0.
        return (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "$key=$value"
    }
}
