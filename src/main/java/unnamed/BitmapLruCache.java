/*
 * Caches Resource values under Key2 keys, sizing each by the resource's own getSize, passing each
 * removed non-null value to the registered listener if there is one, and shrinking or emptying
 * itself in setPriority.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapLruCache extends LruCache<Key2, Resource<?>> implements ResourceLoader {
    private ResourceLoader.ResultListener listener;

    @Override
    protected void entryRemoved(@NonNull Key2 key, @Nullable Resource<?> oldValue) {
        ResourceLoader.ResultListener listener = this.listener;
        if (listener != null && oldValue != null) {
            listener.onResult(oldValue);
        }
    }

    /**
     * A null resource falls back to the superclass size rule.
     */
    @Override
    protected int getSize(@Nullable Resource<?> resource) {
        if (resource == null) {
            return super.getSize(null);
        }
        return resource.getSize();
    }

    @SuppressLint("InlinedApi")
    @Override
    public void setPriority(int priority) {
        // Level 40 and above clears the cache; 20 and above, or 15, halves it.
        if (priority >= 40) {
            evictAll();
        } else if (priority >= 20 || priority == 15) {
            // With a max size of 1000, priority 15 or 30 trims to 500; priority 10 does nothing.
            trimToSize(getMaxSize() / 2);
        }
    }

    public BitmapLruCache(long maxSize) {
        super(maxSize);
    }

    /**
     * Replaces any earlier listener; only the latest one is notified.
     */
    @Override
    public void addListener(@NonNull ResultListener listener) {
        this.listener = listener;
    }
}
