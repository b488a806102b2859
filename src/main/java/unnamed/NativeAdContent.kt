/*
 * Holds the parts of a native ad: a title, an optional body, an icon, an optional rating and a
 * call-to-action. Each part has its own click handler, and there are separate handlers for media
 * clicks and whole-ad clicks.
 */
package unnamed

public open class NativeAdContent(
    public val title: TextData,
    public val body: TextData?,
    public val icon: IconData,
    public val rating: RatingData?,
    public val cta: CtaData,
    public val onMediaClick: (() -> Unit)?,
    public val onAdClick: (() -> Unit)?,
) {

    public class TextData(
        public val text: String,
        public val onClick: (() -> Unit)?,
    )

    public class IconData(
        public val uri: String,
        public val onClick: (() -> Unit)?
    )

    public class RatingData(
        public val rating: Float,
        public val count: Int,
        public val onClick: (() -> Unit)?,
    )

    /**
     * Unlike the other parts, this click handler cannot be null.
     */
    public class CtaData(
        public val text: String,
        public val onClick: () -> Unit,
    )
}
