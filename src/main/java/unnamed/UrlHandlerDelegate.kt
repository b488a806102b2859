/*
 * Forwards every opened URL unchanged to the wrapped resource's send.
 */
package unnamed

class UrlHandlerDelegate(val delegate: ScopedResource) : UrlListener {
    override fun open(url: String) {
        delegate.send(url)
    }
}
