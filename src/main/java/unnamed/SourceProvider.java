package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Also a UnityCoroutineScope; getSource must return a non-null ByteSource.
 */
public interface SourceProvider extends UnityCoroutineScope {
    @NotNull
    ByteSource getSource();
}
