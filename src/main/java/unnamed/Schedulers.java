/*
 * Creates a new DefaultScheduler on each call and returns it as a DispatcherProvider.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Schedulers {
    @NotNull
    public static final DispatcherProvider createScheduler() {
        return new DefaultScheduler();
    }
}
