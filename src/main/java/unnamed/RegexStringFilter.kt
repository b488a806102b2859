/*
 * Accepts strings that the whole regex matches, plus the empty string when allowEmpty is set.
 */
package unnamed

class RegexStringFilter(
    private val regex: Regex,
    allowEmpty: Boolean
) : AbstractStringFilter(allowEmpty) {
    override fun isAccepted(value: String): Boolean = (allowEmpty && value.isEmpty()) || regex.matches(value)
}
