package unnamed

import java.util.Comparator

/**
 * All sorts return a new list and leave the input unchanged; sortedWith is stable, so equal keys
 * keep their input order.
 */
object ItemSorter {

    /** Sort in descending order by item.priority */
    fun sortDescending(items: List<AdSource>): List<AdSource> =
        items.sortedWith(DescendingComparator())

    /** Sort in ascending order by item.priority */
    fun sortAscending(items: List<AdSource>): List<AdSource> =
        items.sortedWith(AscendingComparator())

    /** Sort ranks by revenue — higher revenue ranks first */
    fun sortByRevenueDescending(items: List<AdSource>): List<AdSource> =
        items.sortedWith(RevenueDescendingComparator())

    /** Comparator for descending order */
    class DescendingComparator : Comparator<AdSource> {
        // Swapping b and a reverses the natural order, giving descending.
        override fun compare(a: AdSource, b: AdSource): Int = compareValues(b.localEcpm, a.localEcpm)
    }

    /** Comparator for ascending order */
    class AscendingComparator : Comparator<AdSource> {
        override fun compare(a: AdSource, b: AdSource): Int = compareValues(a.localEcpm, b.localEcpm)
    }

    /** Comparator for revenue descending order */
    class RevenueDescendingComparator : Comparator<AdSource> {
        override fun compare(a: AdSource, b: AdSource): Int = compareValues(b.revenue, a.revenue)
    }
}
