package unnamed

internal class SizeThresholdFilter(
    private val logger: Logger4?
): SizeFilter() {
    override fun isEnabled(): Boolean {
        return ResourceCounter.hasAvailable(logger)
    }

    // Both sides must exceed 100 px; a side without a fixed size counts as unbounded.
    override fun isOversized(size: SizeInfo): Boolean {
        // Fixed 200 by an unfixed height is oversized; exactly 100 on either side is not.
        return (
            size.width
                .let { (it as? SizeDimension.Fixed)?.value ?: Int.MAX_VALUE } > 100 &&
                size.height
                    .let { (it as? SizeDimension.Fixed)?.value ?: Int.MAX_VALUE } > 100
        )
    }

    companion object
}
