// Stand-in for Glide's drawable-to-bitmap conversion, which Glide keeps package-private (load.resource.bitmap).
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;

final class DrawableToBitmapConverter {
    /** A bitmap drawable's own bitmap (not the pool's to recycle), else the drawable drawn at the size; null without a size. */
    static Resource<Bitmap> convert(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        Drawable current = drawable.getCurrent();
        if (current instanceof BitmapDrawable) {
            return BitmapResource.obtain(((BitmapDrawable) current).getBitmap(), new BitmapPoolAdapter());
        }
        // Unlike Glide, which gives a null bitmap for an animated drawable, this stub draws it.
        int w = width == Target.SIZE_ORIGINAL ? current.getIntrinsicWidth() : width;
        int h = height == Target.SIZE_ORIGINAL ? current.getIntrinsicHeight() : height;
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = bitmapPool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        current.setBounds(0, 0, w, h);
        current.draw(canvas);
        canvas.setBitmap(null);
        return BitmapResource.obtain(bitmap, bitmapPool);
    }
}
