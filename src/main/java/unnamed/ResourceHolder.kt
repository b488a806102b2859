/*
 * Wraps a single read-only resource string.
 */
package unnamed

class ResourceHolder(
    val resource: String
)
