package unnamed;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Interface for providing access to key-value data.
 */

public interface KeyValueStore2 {

    /**
     * Get a value from the key-value store for a given key.
     *
     * @param key key
     * @return value or null if no value is found
     */
    @AnyThread
    @Nullable
    String get(@NonNull String key);

    /**
     * Write a value to the key-value store for a given key.
     *
     * @param key key for a value to put
     * @param value value to put
     */
    @AnyThread
    void put(@NonNull String key, @NonNull String value);

    /**
     * Removes the value stored for the key.
     */
    @AnyThread
    void remove(@NonNull String key);

    /**
     * Add a value to the key-value store for a given key with tag.
     *
     * @param key key for a value to put
     * @param value value to put
     * @param tag tag of the value
     */
    @AnyThread
    void putWithTag(@NonNull String key,@NonNull String value,@NonNull String tag);

    /**
     * Clears the key-value store.
     */
    @AnyThread
    void clear();

    /**
     * Declared nullable even though defaultValue is non-null, so callers must still handle null.
     */
    @AnyThread
    @Nullable
    String getOrDefault(@NonNull String key, @NonNull String defaultValue);
}
