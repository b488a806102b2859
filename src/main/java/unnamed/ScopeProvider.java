package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * By its annotation, getScope must not return null.
 */
public interface ScopeProvider {
    @NotNull
    ScopeModule getScope();
}
