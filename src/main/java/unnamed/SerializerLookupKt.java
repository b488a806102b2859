package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Static entry points that pass every argument unchanged to SerializerResolver.
 */
public final class SerializerLookupKt {
    /**
     * A null result means no serializer was resolved for the type.
     */
    @Nullable
    public static final KSerializer<Object> serializerOrNull(@NotNull SerializerRegistry serializerRegistry, @NotNull KType type) {
        return SerializerResolver.serializerOrNull(serializerRegistry, type);
    }

    @Nullable
    public static final <T> KSerializer<T> serializerForClass(@NotNull KClass<T> kClass) {
        return SerializerResolver.serializerForClass(kClass);
    }

    @Nullable
    public static final List<KSerializer<Object>> serializersForParameters(@NotNull SerializerRegistry serializerRegistry, @NotNull List<? extends KType> types, boolean throwOnMissing) {
        return SerializerResolver.serializersForParameters(serializerRegistry, types, throwOnMissing);
    }

    @Nullable
    public static final KSerializer<? extends Object> serializerForClassifier(@NotNull KClass<Object> kClass, @NotNull List<? extends KSerializer<Object>> list, @NotNull Function0<? extends KClassifier> function0) {
        return SerializerResolver.serializerForClassifier(kClass, list, function0);
    }

    /**
     * This variant is declared non-null, unlike serializerOrNull.
     */
    @NotNull
    public static final KSerializer<Object> serializer(@NotNull SerializerRegistry serializerRegistry, @NotNull KType kType) {
        return SerializerResolver.serializer(serializerRegistry, kType);
    }
}
