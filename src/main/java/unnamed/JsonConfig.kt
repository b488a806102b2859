package unnamed

/**
 * Shared [AbstractJsonCodec] instance, created on first access.
 */
internal val jsonLazy: Lazy<AbstractJsonCodec> = lazy {
    buildJson {
        // Unknown keys are skipped, and lenient mode accepts relaxed JSON syntax.
        ignoreUnknownKeys = true
        isLenient = true
    }
}

private fun getJsonInstance(): AbstractJsonCodec = jsonLazy.value

val JSON: AbstractJsonCodec get() = getJsonInstance()
