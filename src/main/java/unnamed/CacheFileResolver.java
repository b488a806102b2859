package unnamed;

import java.io.File;

/**
 * Stores nothing: put ignores the writer and get always returns null.
 */
public class CacheFileResolver implements DiskCache {

    @Override
    public File get(CacheKey key) {
        return null;
    }

    @Override
    public void put(CacheKey key, DiskCache.Writer writer) {
    }
}
