/*
 * Pairs a description string with an integer level, both read-only.
 */
package unnamed

class LabelledCode(val description: String, level: Int) {
    val level: Int
    init {
        this.level = level
    }
}
