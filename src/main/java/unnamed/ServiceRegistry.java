/*
 * Loads the SdkCoroutineScope providers once, when the class initializes, and passes throwables to
 * the current thread's uncaught-exception handler.
 */
package unnamed;

import java.util.Collection;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

public final class ServiceRegistry {

    /**
     * Turning the lazy ServiceLoader iterator into a list creates every provider during class
     * initialization.
     */
    @NotNull
    private static final Collection<SdkCoroutineScope> services = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(SdkCoroutineScope.class, SdkCoroutineScope.class.getClassLoader()).iterator()));

    public static final void dispatchUncaught(@NotNull Throwable exception) {
        final Thread thread = Thread.currentThread();
        // If the thread has no handler of its own, its thread group handles the throwable.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }

    @NotNull
    public static final Collection<SdkCoroutineScope> getServices() {
        return services;
    }
}
