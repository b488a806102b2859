// Stand-in for DivKit's phone masks and input filters (not served here): the phone patterns by country code and the filter base.
package unnamed

object TextUtils2 {
    private val patterns = listOf("1" to "+0 (000) 000-0000", "7" to "+0 (000) 000-00-00", "44" to "+00 0000 000000")
    private const val ANY_PHONE = "+000000000000000"

    /** Each '0' takes a digit, shown as '_'. */
    fun patternDecoding() = listOf(MaskDataHandler.MaskKey('0', "\\d", '_'))

    fun defaultMaskData() = MaskDataHandler.MaskData(ANY_PHONE, patternDecoding(), false)

    /** The pattern of the country code the raw number starts with. */
    fun getPatternFor(rawValue: String): String = patterns.firstOrNull { rawValue.startsWith(it.first) }?.second ?: ANY_PHONE
}

abstract class AbstractStringFilter(protected val allowEmpty: Boolean) {
    abstract fun isAccepted(value: String): Boolean
}
