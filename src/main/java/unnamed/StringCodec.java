/*
 * Converts between strings, chars and bytes: ASCII-only lower-casing, one-byte-per-char narrowing
 * and widening, and a hand-written UTF-8 decoder. The narrowing and widening methods treat each
 * char as a single 8-bit unit, so they round-trip only characters up to 255. A static initializer
 * reads the line separator once and has two fallbacks in case it cannot.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedAction;

public final class StringCodec {
    private static String lineSeparator;

    public static String toLowerAscii(String str) {
        int length = str.length();
        // Tracks whether any letter changed, so an unchanged input is returned as the same string
        // without building a new one.
        boolean changed = false;
        char[] chars = new char[length];
        for (int i = 0; i != chars.length; i++) {
            char c = str.charAt(i);
            if ('A' <= c && 'Z' >= c) {
                // Adds 32, since 'a' is 97 and 65 is 'A'. For example, 'Q' (81) becomes 113, which
                // is 'q'. Only A to Z change; all other characters are kept as they are.
                c = (char) ((c + 'a') - 65);
                changed = true;
            }
            chars[i] = c;
        }
        return changed ? new String(chars) : str;
    }

    public static byte[] toBytes(String str) {
        byte[] bytes = new byte[str.length()];
        for (int i = 0; i != bytes.length; i++) {
            // Keeps only the low 8 bits of each char; for example, U+20AC becomes 0xAC.
            bytes[i] = (byte) str.charAt(i);
        }
        return bytes;
    }

    public static char[] bytesToChars(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i != chars.length; i++) {
            // Masking with 255 maps byte -1 to char 255 instead of a sign-extended value.
            chars[i] = (char) (bytes[i] & 255);
        }
        return chars;
    }

    // Decodes UTF-8 bytes; 4-byte sequences become surrogate pairs.
    public static String fromUtf8(byte[] bytes) {
        // The first pass counts output chars: one per lead byte, and two for a 4-byte sequence
        // because it becomes a surrogate pair. Continuation bytes are skipped.
        int length = 0;
        for (int i = 0; i < bytes.length; i++) {
            length++;
            // Masks are tested longest first, because a 1111xxxx byte also matches the 3-byte and
            // 2-byte masks.
            if ((bytes[i] & 240) == 240) {
                length++;
                i += 3;
            } else if ((bytes[i] & 224) == 224) {
                i += 2;
            } else if ((bytes[i] & 192) == 192) {
                i++;
            }
        }
        char[] chars = new char[length];
        int in = 0;
        int out = 0;
        while (in < bytes.length) {
            if ((bytes[in] & 240) == 240) {
                // Subtracts 0x10000 before splitting into surrogates. For example, U+1F600 gives
                // 0xF600; 0xF600 >> 10 is 0x3D, giving 0xD83D, and its low 10 bits 0x200 give
                // 0xDE00. A sequence cut off at the end of the array throws
                // ArrayIndexOutOfBoundsException.
                int codePoint = (((bytes[in] & 3) << 18) | ((bytes[in + 1] & 63) << 12) | ((bytes[in + 2] & 63) << 6) | (bytes[in + 3] & 63)) - 65536;
                chars[out] = (char) ((codePoint >> 10) | 55296);
                out++;
                chars[out] = (char) ((codePoint & 1023) | 56320);
                in += 4;
            } else if ((bytes[in] & 224) == 224) {
                // The three-byte form takes 4 bits from the lead byte and 6 from each continuation
                // byte; for example, E2 82 AC gives 0x20AC.
                chars[out] = (char) (((bytes[in] & 15) << 12) | ((bytes[in + 1] & 63) << 6) | (bytes[in + 2] & 63));
                in += 3;
            } else if ((bytes[in] & 208) == 208) {
                chars[out] = (char) (((bytes[in] & 31) << 6) | (bytes[in + 1] & 63));
                in += 2;
            } else if ((bytes[in] & 192) == 192) {
                // The two-byte form takes 5 bits from the lead byte and 6 from the next byte; for
                // example, C3 A9 gives 0xE9.
                chars[out] = (char) (((bytes[in] & 31) << 6) | (bytes[in + 1] & 63));
                in += 2;
            } else {
                // Any other byte, including a stray continuation byte, is copied as its unsigned
                // value.
                chars[out] = (char) (bytes[in] & 255);
                in++;
            }
            out++;
        }
        return new String(chars);
    }

    public static String bytesToString(byte[] bytes) {
        // Each byte becomes exactly one char, unlike fromUtf8.
        return new String(bytesToChars(bytes));
    }

    static {
        try {
            // Reads the property inside AccessController.doPrivileged. If that throws, %n
            // formatting and then a bare newline are used instead.
            lineSeparator = AccessController.doPrivileged(new PrivilegedAction<String>() {
                @Override
                public String run() {
                    return System.getProperty("line.separator");
                }
            });
        } catch (Exception e) {
            try {
                lineSeparator = String.format("%n");
            } catch (Exception e2) {
                lineSeparator = "\n";
            }
        }
    }
}
