/*
 * Declares a single-method source of an Int value for implementers.
 */
package unnamed

interface IntProvider {
    fun getValue(): Int
}
