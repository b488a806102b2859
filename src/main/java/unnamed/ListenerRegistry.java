package unnamed;

import java.util.concurrent.Executor;

/**
 * The handler may accept a supertype of T, so one handler can serve several event classes.
 */
public interface ListenerRegistry {
    /**
     * Registers a listener to be notified on the given executor.
     *
     * @param busEventClass the class to be registered.
     */
    <T> void registerListener(Class<T> busEventClass, Executor executor, EventHandler<? super T> listener);
}
