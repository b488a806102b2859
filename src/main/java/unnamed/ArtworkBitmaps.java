package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.util.BitmapLoader;

public final class ArtworkBitmaps {
    @Nullable
    public static DecodedBitmap loadArtwork(BitmapLoader bitmapLoader, MediaMetadata metadata) {
        // Embedded artwork bytes take priority over the URI. Returns null when the metadata
        // carries neither.
        byte[] artworkData = metadata.artworkData;
        if (artworkData != null) {
            return bitmapLoader.decodeBitmap(artworkData);
        }
        Uri uri = metadata.artworkUri;
        if (uri != null) {
            return bitmapLoader.loadBitmap(uri);
        }
        return null;
    }
}
