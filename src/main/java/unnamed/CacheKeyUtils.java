/*
 * Derives a cache key from a DataSpec, preferring its explicit key and otherwise using the URI
 * text.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;

public final class CacheKeyUtils {
    static {
        CacheKeyFactory factory = CacheKeyFactory.DEFAULT;
    }

    public static String cacheKeyOf(DataSpec dataSpec) {
        String key = dataSpec.key;
        if (key != null)
            return key;
        else
            return dataSpec.uri.toString();
    }
}
