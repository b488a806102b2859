/*
 * Multimap specialization whose get returns the values for a key as a List.
 */
package unnamed;

import java.util.List;

public interface ListMultimap<K, V> extends Multimap<K, V> {
    List<V> get(K key);
}
