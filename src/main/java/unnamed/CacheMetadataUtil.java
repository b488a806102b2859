package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import androidx.media3.datasource.cache.ContentMetadata;

/** Reads cache entries from {@link ContentMetadata}. */
public final class CacheMetadataUtil {
    /** Returns the redirect uri stored in {@code metadata}, or null if there is none. */
    @Nullable
    public static Uri getRedirectUri(ContentMetadata metadata) {
        String uriString = metadata.get("exo_redir", (String) null);
        return uriString != null ? Uri.parse(uriString) : null;
    }

    public static long getContentLength(ContentMetadata metadata) {
        return metadata.get("exo_len", -1L);
    }
}
