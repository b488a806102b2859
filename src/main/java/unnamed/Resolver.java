/*
 * Reports a type and creates an object for it from a ResolverContext.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Resolver {

    @NotNull
    Class<?> getType();

    @NotNull
    Object create(@NotNull ResolverContext context);
}
