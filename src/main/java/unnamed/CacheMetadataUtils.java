/*
 * Reads the cached content length and redirect location from ExoPlayer cache metadata.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

public final class CacheMetadataUtils {
    public static long getContentLength(ContentMetadata metadata) {
        // Gives C.LENGTH_UNSET when no length has been stored.
        return metadata.get("exo_len", C.LENGTH_UNSET);
    }

    @Nullable
    public static Uri getRedirectUri(ContentMetadata metadata) {
        @Nullable String redirectUri = metadata.get("exo_redir", (String) null);
        // A missing key yields null rather than an empty Uri.
        return redirectUri == null ? null : Uri.parse(redirectUri);
    }
}
