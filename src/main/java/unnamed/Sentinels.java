package unnamed;

import kotlin.jvm.JvmField;
import kotlinx.coroutines.internal.Symbol;

import org.jetbrains.annotations.NotNull;

/**
 * Marker objects that stand for special states; kotlinx.coroutines' flows use their own
 * copies.
 */
public final class Sentinels {
    @JvmField
    @NotNull
    public static final Symbol NULL_SENTINEL = new Symbol("NULL");

    @JvmField
    @NotNull
    public static final Symbol UNINITIALIZED_SENTINEL = new Symbol("UNINITIALIZED");

    @JvmField
    @NotNull
    public static final Symbol DONE_SENTINEL = new Symbol("DONE");
}
