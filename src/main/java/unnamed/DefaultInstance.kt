/*
 * A single shared object implementing Instance, with no members of its own.
 */
package unnamed

internal object DefaultInstance : Instance
