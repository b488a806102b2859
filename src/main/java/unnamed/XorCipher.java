/*
 * Obscures strings by XORing their UTF-8 bytes with the repeating characters of a key, then
 * Base64-encoding the result without line wraps. decrypt undoes the two steps in reverse order.
 * Both directions share xorBytes, which changes the array it is given in place. exceedsLimit
 * estimates a string's Base64 length and compares it with 65535.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public final class XorCipher {
    private static byte[] xorBytes(byte[] bytes, String key) {
        int length = bytes.length;
        int keyLength = key.length();
        int XorItemPos = 0;
        for (int i = 0; i < length; i++) {
            // The key index wraps around, so key "ab" applied to five bytes uses a, b, a, b, a; an
            // empty key makes charAt throw for any non-empty input.
            if (XorItemPos >= keyLength) {
                XorItemPos = 0;
            }
            // Only the low 8 bits of the char survive the byte cast, so a key character above 255
            // acts as its low byte.
            bytes[i] = (byte) (bytes[i] ^ key.charAt(XorItemPos));
            XorItemPos++;
        }
        return bytes;
    }

    public String encrypt(String plainText, String key) {
        try {
            byte[] encryptedString = xorBytes(plainText.getBytes("UTF-8"), key);
            // Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
            return new String(Base64.encode(encryptedString, 2));
        } catch (UnsupportedEncodingException e) {
            byte[] encryptedString2 = xorBytes(plainText.getBytes(), key);
            return new String(Base64.encode(encryptedString2, 2));
        }
    }

    public String decrypt(String plainText, String key) {
        try {
            byte[] decrytedString = xorBytes(Base64.decode(plainText, 2), key);
            return new String(decrytedString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            byte[] decrytedString2 = xorBytes(Base64.decode(plainText, 2), key);
            return new String(decrytedString2);
        }
    }

    public boolean exceedsLimit(String str, String key) {
        // The key is unused and null gives false; 4/3 estimates the encoded length, so 49152
        // characters give 65536 and return true, while 49151 give 65534 and return false.
        return str != null && (str.length() * 4) / 3 >= 65535;
    }
}
