/*
 * Read access to stored values by class or by string key, plus registration of a StoreListener.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KeyValueStore {

    <T> T getValue(@NotNull Class<T> key, T defaultValue);

    @Nullable
    String getString(@NotNull String key);

    boolean containsKey(@NotNull String key);

    void registerListener(@NotNull StoreListener listener);
}
