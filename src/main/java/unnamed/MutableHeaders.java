/*
 * Contract for a mutable header store with several values per name: values are added singly, from
 * an iterable or from StringValues, and read back as per-name lists, name sets or entries.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import io.ktor.util.StringValues;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MutableHeaders {
    void addAll(@NotNull StringValues headers);

    void addValues(@NotNull String name, @NotNull Iterable<String> values);

    void append(@NotNull String name, @NotNull String value);

    boolean isReadOnly();

    void clear();

    boolean contains(@NotNull String name);

    /**
     * May return null, so callers must handle a name that is absent.
     */
    @Nullable
    List<String> getAll(@NotNull String name);

    boolean isEmpty();

    @NotNull
    Set<String> names();

    @NotNull
    Set<Map.Entry<String, List<String>>> entries();
}
