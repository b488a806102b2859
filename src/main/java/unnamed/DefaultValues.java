/*
 * Exposes one shared DefaultBufferPool of ktor ChunkBuffers, created when the class is loaded, so
 * every caller of getDefaultValue gets the same pool instance.
 */
package unnamed;

import io.ktor.utils.io.core.DefaultBufferPool;
import io.ktor.utils.io.core.internal.ChunkBuffer;
import io.ktor.utils.io.pool.ObjectPool;

import org.jetbrains.annotations.NotNull;

public final class DefaultValues {

    @NotNull
    private static final ObjectPool<ChunkBuffer> defaultValue = new DefaultBufferPool();

    @NotNull
    public static final ObjectPool<ChunkBuffer> getDefaultValue() {
        return defaultValue;
    }

}
