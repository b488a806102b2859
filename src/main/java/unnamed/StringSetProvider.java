/*
 * Supplies a non-null set of names through a single getter.
 */
package unnamed;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface StringSetProvider {
    @NotNull
    public Set<String> getNames();
}
