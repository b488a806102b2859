/*
 * Three placement choices: centered, or above or below an Anchor.
 */
package unnamed

internal sealed class RelativePlacement {

    object Center : RelativePlacement()

    class Above(val relativeTo: Anchor) : RelativePlacement()

    class Below(private val relativeTo: Anchor) : RelativePlacement()

}
