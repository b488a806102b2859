/*
 * Wraps an Android Drawable as a Glide Resource. create returns null for a null drawable and
 * otherwise returns a wrapper. The wrapper's recycle does nothing and its size estimate assumes
 * four bytes per intrinsic pixel.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.Resource;

final class DrawableResource extends com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable> {
    private DrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Nullable
    static Resource<Drawable> create(@Nullable Drawable drawable) {
        if (drawable != null) {
            return new DrawableResource(drawable);
        }
        return null;
    }

    @Override
    public void recycle() {
    }

    @Override
    public int getSize() {
        // Width times height times four, so 10x20 gives 800; a product of zero or less, as when
        // one intrinsic dimension is -1, is raised to 1 so the size stays positive.
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    @Override
    @NonNull
    public Class<Drawable> getResourceClass() {
        // Reports the drawable's runtime subclass rather than the Drawable base class.
        return (Class<Drawable>) this.drawable.getClass();
    }
}
