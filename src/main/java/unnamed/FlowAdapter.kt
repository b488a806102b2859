package unnamed

/**
 * Wraps each downstream collector so every emission first checks cancellation.
 */
internal class FlowAdapter<T>(
    private val upstream: SourceFlow<T>,
) : TypedValue<T> {
    override suspend fun collect(collector: FlowCollector<in T>) {
        upstream.collect(FlowAdapterCollector(collector))
    }
}
