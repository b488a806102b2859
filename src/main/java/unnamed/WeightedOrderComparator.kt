package unnamed

/**
 * Orders media items by the pair of ranks computed for them, in descending order.
 */
class WeightedOrderComparator(
    @JvmField val scale: Double,
    @JvmField val startTime: Long?,
    @JvmField val primaryRank: Int?,
    @JvmField val secondaryRank: Int?
) : Comparator<MediaItem> {
    override fun compare(mf1: MediaItem, mf2: MediaItem): Int {
        val (ranks1, ranks2) = computeRanks(mf1, mf2, scale, startTime, primaryRank, secondaryRank)
        // Arguments are swapped so that higher ranks sort first.
        return ranks2.compareTo(ranks1)
    }
}
