/*
 * Content is either HTML in a web view identified by id, or an image URL with width and height.
 */
package unnamed

sealed class RenderedContent {
    data class Html(val webViewId: Int) : RenderedContent()
    data class Image(val imageUrl: String, val w: Int, val h: Int) : RenderedContent()
}
