/*
 * Holds a click destination URL with an optional display label.
 */
package unnamed

class ClickThrough(
    val label: String?,
    val url: String
)
