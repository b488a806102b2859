package unnamed

import android.graphics.drawable.Drawable

/**
 * A [DrawableTarget] that exposes its current drawable.
 */
public interface ResultListener : DrawableTarget {
    /**
     * Nullable, so callers must handle a target with no current drawable.
     */
    public val drawable: Drawable?
}
