package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * A collection that maps keys to values, similar to {@link java.util.Map}, but in which each key
 * may be associated with multiple values.
 *
 * @param <K> the type of keys maintained by this multimap
 * @param <V> the type of mapped values
 */
public interface Multimap<K, V> {
  /** Removes all key-value pairs from the multimap, leaving it empty. */
  void clear();

  /**
   * Returns {@code true} if the multimap contains the specified key-value pair.
   */
  boolean containsEntry(Object key, Object value);

  /**
   * Returns all key-value pairs of the multimap.
   */
  Collection<Map.Entry<K, V>> entries();

  /**
   * Returns the multimap as a {@link Map} from each key to the collection of its values.
   */
  Map<K, Collection<V>> asMap();

  /**
   * Values for key; unlike Map.get, one key may yield several values.
   */
  Collection<V> get(K key);

  /**
   * Returns {@code true} if the multimap contains no key-value pairs.
   */
  boolean isEmpty();

  /**
   * Stores a key-value pair in the multimap.
   */
  boolean put(K key, V value);

  /**
   * Removes the specified key-value pair from the multimap.
   */
  boolean remove(Object key, Object value);

  /**
   * Returns the number of key-value pairs in the multimap.
   */
  int size();

  /**
   * Values of all key-value pairs together, not grouped per key as in asMap.
   */
  Collection<V> values();
}
