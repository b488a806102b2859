/*
 * put and get both obtain a PooledKey from one static pool and fill it with model, width and
 * height. The key made by get is only a probe and goes back to the pool right after the lookup.
 * The key made by put stays in the cache until entryRemoved hands it back. A recycled key is
 * reinitialized on its next obtain, so nothing should keep a reference to it after recycling.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Queue;

// An LRU cache keyed by a model plus width and height, reusing pooled key objects.
public class MultiKeyCache<A, B> {
  private final LruCache<PooledKey<A>, B> cache;

  public MultiKeyCache(long cacheSize) {
    cache = new LruCache<PooledKey<A>, B>(cacheSize) {
      @Override
      protected void entryRemoved(
          @NonNull PooledKey<A> key, @Nullable B oldValue) {
        // Returns the key of the removed entry to the shared pool for reuse.
        key.recycle();
      }
    };
  }

  public void put(A model, int width, int height, B value) {
    PooledKey<A> key = PooledKey.obtain(model, width, height);
    cache.put(key, value);
  }

  @Nullable
  public B get(A model, int width, int height) {
    PooledKey<A> key = PooledKey.obtain(model, width, height);
    // Lookup relies on value equality, so a temporary key finds the stored entry with the same
    // model and size.
    B result = cache.get(key);
    key.recycle();
    return result;
  }

  @VisibleForTesting
  static final class PooledKey<A> {
    /**
     * One pool is shared by every PooledKey, whatever its type argument, and all access to it
     * synchronizes on the queue.
     */
    private static final Queue<PooledKey<?>> KEY_POOL = CommonUtils.newQueue(0);
    private A model;
    private int width;
    private int height;

    private void init(A model, int width, int height) {
      this.model = model;
      this.width = width;
      this.height = height;
    }

    @SuppressWarnings("unchecked")
    static <A> PooledKey<A> obtain(A model, int width, int height) {
      PooledKey<A> result;
      synchronized (KEY_POOL) {
        // poll returns null when the pool is empty, which triggers the allocation below.
        result = (PooledKey<A>) KEY_POOL.poll();
      }
      if (result == null) {
        result = new PooledKey<>();
      }
      result.init(model, width, height);
      return result;
    }

    public void recycle() {
      synchronized (KEY_POOL) {
        KEY_POOL.offer(this);
      }
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof PooledKey) {
        PooledKey<?> other = (PooledKey<?>) o;
        // A null model throws NullPointerException here.
        return width == other.width && height == other.height && model.equals(other.model);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With height 2 and width 3, the running value is 31*2+3=65, then 65*31 plus the model's
      // hash.
      int result = height;
      result = 31 * result + width;
      result = 31 * result + model.hashCode();
      return result;
    }

    private PooledKey() {}
  }
}
