/*
 * Contract for a store of Resource values keyed by Key2, with put, remove, eviction of all
 * entries, a priority setting and result listeners.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResourceLoader {

    public interface ResultListener {
        void onResult(@NonNull Resource<?> resource);
    }

    @Nullable
    Resource<?> remove(@NonNull Key2 key2);

    @Nullable
    Resource<?> put(@NonNull Key2 key2, @Nullable Resource<?> fallback);

    void setPriority(int priority);

    void evictAll();

    void addListener(@NonNull ResultListener listener);
}
