/*
 * One shared zero-length serializer array, so callers that need an empty array can reuse it
 * instead of allocating a new one.
 */
package unnamed;

import kotlin.jvm.JvmField;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EmptySerializers {

    @JvmField
    @NotNull
    public static final KSerializer<?>[] EMPTY;

    static {
        EMPTY = new KSerializer[0];
    }
}
