/*
 * Looks up kotlinx-serialization serializers by KType, by KClass, or for a list of type arguments.
 * The lookups that take a SerializersModule can also find serializers registered there. The
 * nullable forms return null when nothing is found, while serializer reports the same case with an
 * exception.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Static entry points that pass every argument unchanged to kotlinx-serialization's SerializersKt.
 */
public final class SerializerLookupKt {
    @Nullable
    public static final KSerializer<Object> serializerOrNull(@NotNull SerializersModule serializerRegistry, @NotNull KType type) {
        return SerializersKt.serializerOrNull(serializerRegistry, type);
    }

    @Nullable
    public static final <T> KSerializer<T> serializerForClass(@NotNull KClass<T> kClass) {
        // Uses only the class, with no module and no type arguments to resolve.
        return SerializersKt.serializerOrNull(kClass);
    }

    @Nullable
    public static final List<KSerializer<Object>> serializersForParameters(@NotNull SerializersModule serializerRegistry, @NotNull List<? extends KType> types, boolean throwOnMissing) {
        // With throwOnMissing false, one missing serializer makes the whole result null instead of
        // throwing.
        return SerializersKt.serializersForParameters(serializerRegistry, types, throwOnMissing);
    }

    @Nullable
    public static final KSerializer<? extends Object> serializerForClassifier(@NotNull KClass<Object> kClass, @NotNull List<? extends KSerializer<Object>> list, @NotNull Function0<? extends KClassifier> function0) {
        // Combines kClass with already resolved serializers for its type arguments. The classifier
        // is supplied as a Function0, so it is computed only when the library calls it.
        return SerializersKt.parametrizedSerializerOrNull(kClass, list, function0);
    }

    @NotNull
    public static final KSerializer<Object> serializer(@NotNull SerializersModule serializerRegistry, @NotNull KType kType) {
        // Unlike serializerOrNull above, a missing serializer is reported by an exception, not
        // null.
        return SerializersKt.serializer(serializerRegistry, kType);
    }
}
