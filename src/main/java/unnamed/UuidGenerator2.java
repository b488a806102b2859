/*
 * Generates random 22-character URL-safe Base64 identifiers from a random UUID, with a fixed 0111
 * pattern in the top four bits of the first byte.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class UuidGenerator2 {

    private static final byte versionBits = Byte.parseByte("01110000", 2);
    private static final byte versionMask = Byte.parseByte("00001111", 2);

    private static byte[] packUuid(UUID uuid, byte[] bytes) {
        ByteBuffer bb = ByteBuffer.wrap(bytes);
        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());
        return bb.array();
    }

    private static String encodeBase64(byte[] bytes) {
        // Without padding, 17 bytes encode to 23 characters. Keeping 22 keeps 132 of the 136 bits
        // and drops the low four bits of byte 16.
        return new String(Base64.encode(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), Charset.defaultCharset()).substring(0, 22);
    }

    @NonNull
    public String generate() {
        UUID uuid = UUID.randomUUID();
        // After packing, the 17th byte is still zero; it is filled below.
        byte[] bytes = packUuid(uuid, new byte[17]);
        // Saves the original first byte at the end, so its high four bits, which are overwritten
        // next, still reach the output.
        bytes[16] = bytes[0];
        // Keeps the low four bits and forces the high four bits to 0111; for example, 0xA5 becomes
        // 0x75.
        bytes[0] = (byte) (bytes[0] & versionMask | versionBits);
        String xyz = encodeBase64(bytes);
        return xyz;
    }

}
