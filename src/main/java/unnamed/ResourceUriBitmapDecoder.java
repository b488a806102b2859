package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceUriBitmapDecoder implements ResourceDecoder<Uri, Bitmap> {
    private final ResourceDrawableDecoder drawableLoader;
    private final BitmapPool bitmapPool;

    public ResourceUriBitmapDecoder(ResourceDrawableDecoder drawableLoader, BitmapPool bitmapPool) {
        this.drawableLoader = drawableLoader;
        this.bitmapPool = bitmapPool;
    }

    @Override
    @Nullable
    public Resource<Bitmap> decode(@NonNull Uri uri, int width, int height, @NonNull LoadOptions options) {
        Resource<Drawable> drawableResource = this.drawableLoader.decode(uri, width, height, options);
        if (drawableResource == null) {
            return null;
        }
        return DrawableToBitmapConverter.convert(this.bitmapPool, drawableResource.get(), width, height);
    }

    @Override
    public boolean handles(@NonNull Uri uri, @NonNull LoadOptions options) {
        return "android.resource".equals(uri.getScheme());
    }
}
