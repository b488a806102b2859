/*
 * Inclusive range checks. Omitting the end makes it a lower-bound test, e.g. isInRange(5, 3) is
 * true.
 */
package unnamed

object RangeChecker {
    fun isInRange(value: Float, start: Float, endInclusive: Float = Float.MAX_VALUE): Boolean =
        value in start..endInclusive

    fun isInRange(value: Int, start: Int, endInclusive: Int = Int.MAX_VALUE): Boolean =
        value in start..endInclusive
}
