package unnamed;

import io.ktor.utils.io.ByteReadChannel;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

/**
 * Also a CoroutineScope; getSource must return a non-null ByteReadChannel.
 */
public interface SourceProvider extends CoroutineScope {
    @NotNull
    ByteReadChannel getSource();
}
