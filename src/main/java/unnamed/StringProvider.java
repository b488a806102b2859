/*
 * Single-method interface that produces a non-null string on each invoke.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface StringProvider {

    @NotNull
    String invoke();
}
