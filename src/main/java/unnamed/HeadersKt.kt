package unnamed

import io.ktor.util.StringValuesBuilder

/**
 * Each name's values are appended to those already there; returns the receiver so calls can chain.
 */
fun StringValuesBuilder.appendAll(builder: StringValuesBuilder): StringValuesBuilder {
    builder.entries().forEach { header ->
        this.appendAll(header.key, header.value)
    }

    return this
}

private fun entriesHashCode(entries: Set<Map.Entry<String, List<String>>>, seed: Int): Int =
    seed * 31 + entries.hashCode()

private fun entriesEquals(
    first: Set<Map.Entry<String, List<String>>>,
    second: Set<Map.Entry<String, List<String>>>
): Boolean = first == second
