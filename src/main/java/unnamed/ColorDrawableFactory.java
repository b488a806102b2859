/*
 * Turns a color int into a Drawable; DEFAULT builds a plain ColorDrawable through its constructor.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public interface ColorDrawableFactory {
    public static final ColorDrawableFactory DEFAULT = ColorDrawable::new;

    /**
     * Implementations may return null.
     */
    @Nullable
    Drawable createDrawable(@ColorInt int color);
}
