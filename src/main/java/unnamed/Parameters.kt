package unnamed

import kotlin.jvm.JvmField

/**
 * An immutable map of named [Entry] values.
 */
class Parameters private constructor(
    private val entries: Map<String, Entry>,
) : Iterable<Pair<String, Parameters.Entry>> {

    constructor() : this(emptyMap())

    /**
     * Returns a map of each key to its entry's memory cache key, skipping entries without one.
     */
    fun toStringMap(): Map<String, String> {
        if (isEmpty()) return emptyMap() // Returns an immutable singleton.

        // Avoid allocating an intermediate list of pairs.
        val result = LinkedHashMap<String, String>()
        // The result keeps the iteration order of the backing map.
        for ((key, entry) in entries) {
            // Entries whose memory cache key is null are left out, so the result may have fewer
            // keys than this map.
            entry.memoryCacheKey?.let { result[key] = it }
        }
        return result
    }

    override fun iterator(): Iterator<Pair<String, Entry>> {
        // Copies every entry into a new list on each call.
        return entries.map { it.toPair() }.iterator()
    }

    fun toBuilder(): Builder {
        return Builder(this)
    }

    fun isEmpty(): Boolean {
        return entries.isEmpty()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Parameters -> false
            else -> entries == other.entries
        }
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    override fun toString(): String {
        return "Parameters(entries=$entries)"
    }

    /**
     * A container class for a parameter value.
     */
    class Entry {
        private var value: Any? = null

        var memoryCacheKey: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is Entry -> false
                else -> value == other.value && memoryCacheKey == other.memoryCacheKey
            }
        }

        override fun hashCode(): Int {
            var result = value?.hashCode() ?: 0
            // Combines the same two fields that equals compares. For example, value hash 2 and key
            // hash 5 give 31*2+5 = 67.
            result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Entry(value=$value, memoryCacheKey=$memoryCacheKey)"
        }
    }

    class Builder(parameters: Parameters) {

        /**
         * Works on a copy of the source map, so edits here never change the Parameters it came
         * from.
         */
        private val entries: MutableMap<String, Entry> = parameters.entries.toMutableMap()

        fun build(): Parameters {
            return Parameters(entries.unmodifiable())
        }
    }

    companion object {
        /** A singleton empty [Parameters] instance. */
        @JvmField val EMPTY = Parameters()
    }
}
