/*
 * Size-bounded cache that evicts least recently used entries. Every put adds the item's getSize
 * weight to currentSize and then trims until the total fits maxSize, reporting each evicted entry
 * through entryRemoved. getSize and entryRemoved are the overridable hooks for weights and for
 * removal callbacks.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
  /**
   * With accessOrder true, every get or put moves the key to the end, so iteration runs from least
   * to most recently used; 100 and 0.75 only set initial capacity and load factor.
   */
  private final Map<T, Y> map = new LinkedHashMap<>(100, 0.75f, true);

  private final long initialMaxSize;
  private long maxSize;
  private long currentSize;

  public LruCache(long size) {
    this.initialMaxSize = size;
    this.maxSize = size;
  }

  protected synchronized void trimToSize(long size) {
    Map.Entry<T, Y> last;
    // Each pass drops the current first, least recently used entry until currentSize is at most
    // size; a size of 0 empties the cache.
    while (currentSize > size) {
      Iterator<Map.Entry<T, Y>> cacheIterator = map.entrySet().iterator();
      last = cacheIterator.next();
      final Y toRemove = last.getValue();
      currentSize -= getSize(toRemove);
      final T key = last.getKey();
      cacheIterator.remove();
      entryRemoved(key, toRemove);
    }
  }

  @Nullable
  public synchronized Y remove(@NonNull T key) {
    final Y previous = map.remove(key);
    if (previous != null) {
      currentSize -= getSize(previous);
    }
    return previous;
  }


  @Nullable
  public synchronized Y put(@NonNull T key, @Nullable Y item) {
    final long itemSize = getSize(item);
    // An item weighing at least the whole budget is reported as removed and not stored; with the
    // default weight 1 and maxSize 1, every put ends here and returns null.
    if (itemSize >= maxSize) {
      entryRemoved(key, item);
      return null;
    }

    if (item != null) {
      currentSize += itemSize;
    }
    Y previous = map.put(key, item);

    if (previous != null) {
      currentSize -= getSize(previous);
      // Re-putting an equal value under the same key adjusts the size but doesn't report the old
      // value as removed.
      if (!previous.equals(item)) {
        entryRemoved(key, previous);
      }
    }

    evict();

    return previous;
  }

  private void evict() {
    trimToSize(maxSize);
  }

  public void evictAll() {
    trimToSize(0);
  }

  /**
   * 获取缓存，没有时返回null
   */
  @Nullable
  public synchronized Y get(@NonNull T key) {
    return map.get(key);
  }

  protected int getSize(@Nullable Y item) {
    return 1;
  }

  protected void entryRemoved(@NonNull T key, @Nullable Y oldValue) {
    // optional override
  }

  public synchronized long getMaxSize() {
    return maxSize;
  }
}
