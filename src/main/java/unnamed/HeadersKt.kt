package unnamed

/**
 * Later entries replace existing keys instead of merging values; returns the receiver so calls can
 * chain.
 */
fun HeaderMap.appendAll(builder: HeaderMap): HeaderMap {
    builder.entries().forEach { header ->
        this.put(header.key, header.value)
    }

    return this
}

private fun entriesHashCode(entries: Set<Map.Entry<String, List<String>>>, seed: Int): Int =
    seed * 31 + entries.hashCode()

private fun entriesEquals(
    first: Set<Map.Entry<String, List<String>>>,
    second: Set<Map.Entry<String, List<String>>>
): Boolean = first == second
