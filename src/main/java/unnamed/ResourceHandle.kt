/*
 * Pairs rendered content with an optional parent that destroy() forwards to.
 */
package unnamed

class ResourceHandle(
    val resource: RenderedContent,
    private val parent: Destroyable?
) : Destroyable {
    override fun destroy() {
        parent?.destroy()
    }
}
