/*
 * Chooses how to load artwork for a media item from its Media3 metadata, preferring embedded bytes
 * over a URI.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.BitmapLoader;

import com.google.common.util.concurrent.ListenableFuture;

public final class ArtworkBitmaps {
    @Nullable
    public static ListenableFuture<Bitmap> loadArtwork(BitmapLoader bitmapLoader, MediaMetadata metadata) {
        byte[] artworkData = metadata.artworkData;
        // Embedded bytes win even when an artworkUri is also set.
        if (artworkData != null) {
            return bitmapLoader.decodeBitmap(artworkData);
        }
        Uri uri = metadata.artworkUri;
        if (uri != null) {
            return bitmapLoader.loadBitmap(uri);
        }
        // Null when the metadata has neither bytes nor a URI, so callers must check before using
        // the future.
        return null;
    }
}
