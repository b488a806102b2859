package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

/**
 * Marker objects that stand for special states; createStateFlow stores NULL_SENTINEL in place of
 * null.
 */
public final class Sentinels {
    @JvmField
    @NotNull
    public static final Owner NULL_SENTINEL = new Owner("NULL");

    @JvmField
    @NotNull
    public static final Owner UNINITIALIZED_SENTINEL = new Owner("UNINITIALIZED");

    @JvmField
    @NotNull
    public static final Owner DONE_SENTINEL = new Owner("DONE");
}
