/*
 * Glide disk cache that keeps nothing: get always returns null, so every lookup misses, and put
 * never calls the writer, so nothing is written.
 */
package unnamed;

import java.io.File;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.Key;

public class CacheFileResolver implements DiskCache {

    @Override
    public File get(Key key) {
        return null;
    }

    @Override
    public void put(Key key, DiskCache.Writer writer) {
    }

    @Override
    public void delete(Key key) {
    }

    @Override
    public void clear() {
    }
}
