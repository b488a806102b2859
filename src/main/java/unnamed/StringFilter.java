/*
 * Single-method callback that decides whether a given non-null name is accepted.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface StringFilter {

    boolean accept(@NotNull String name);
}
