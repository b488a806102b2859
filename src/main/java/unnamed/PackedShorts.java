/*
 * Packs two 16-bit values into one int and reads each half back as an unsigned short.
 */
package unnamed;

import kotlin.UShort;
import kotlin.jvm.JvmInline;

/** Two unsigned shorts packed into one int: high 16 bits and low 16 bits. */
@JvmInline
public final class PackedShorts {
    public static final short lowOf(int packed) {
        return UShort.constructor_impl((short) (packed & 65535));
    }

    public static int pack(short high, short low) {
        // Masking stops sign extension: high 1 and low -1 give 0x0001FFFF, whereas an unmasked low
        // would turn the result into -1.
        return fromRaw(((high & 65535) << 16) | (low & 65535));
    }

    public static final short highOf(int packed) {
        return UShort.constructor_impl((short) (packed >>> 16));
    }

    /**
     * Identity: the packed form is the plain int, with no wrapper object.
     */
    public static int fromRaw(int packed) {
        return packed;
    }

    public static final short getLow(int packed) {
        return lowOf(packed);
    }

    public static final short getHigh(int packed) {
        return highOf(packed);
    }
}
