/*
 * Each implementation reports an optional name and a version, and builds a MainCoroutineDispatcher
 * from the list of factories it is given; creation can fail with any of the listed reflection
 * exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An interface for creating new objects.
 */
public interface ObjectFactory {
    @Nullable
    String getName();

    int getVersion();

    @NotNull
    MainCoroutineDispatcher create(@NotNull List<? extends ObjectFactory> children)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
