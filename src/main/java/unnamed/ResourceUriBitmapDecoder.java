/*
 * Glide decoder for android.resource Uris: it decodes each Uri to a Drawable first and then draws
 * that Drawable into a pooled Bitmap through DrawableToBitmapConverter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

public class ResourceUriBitmapDecoder implements ResourceDecoder<Uri, Bitmap> {
    private final ResourceDrawableDecoder drawableLoader;
    private final BitmapPool bitmapPool;

    public ResourceUriBitmapDecoder(ResourceDrawableDecoder drawableLoader, BitmapPool bitmapPool) {
        this.drawableLoader = drawableLoader;
        this.bitmapPool = bitmapPool;
    }

    @Override
    @Nullable
    public Resource<Bitmap> decode(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        Resource<Drawable> drawableResource = this.drawableLoader.decode(uri, width, height, options);
        // A null Drawable result means the resource could not be decoded here, so null is passed
        // back and Glide can try another decoder.
        if (drawableResource == null) {
            return null;
        }
        return DrawableToBitmapConverter.convert(this.bitmapPool, drawableResource.get(), width, height);
    }

    @Override
    public boolean handles(@NonNull Uri uri, @NonNull Options options) {
        // Only the Uri scheme is checked; the options play no part in the decision.
        return "android.resource".equals(uri.getScheme());
    }
}
