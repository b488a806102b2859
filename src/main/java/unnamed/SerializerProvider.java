/*
 * Looks up a kotlinx.serialization serializer for a class, and the lookup may return null.
 */
package unnamed;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SerializerProvider<T> {

    @Nullable
    KSerializer<T> getSerializer(@NotNull KClass<Object> clazz);
}
