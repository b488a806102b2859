package unnamed;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Utility class for AES GCM encryption and decryption.
 */
public abstract class AesGcmUtils {

    /**
     * Creates an AES GCM cipher for encrypting/decrypting.
     *
     * @param mode     - Cipher.ENCRYPT_MODE/Cipher.DECRYPT_MODE
     * @param iv       - The IV (nonce) value going into the Cipher
     * @param aesBytes - Secret key
     * @return The initialized cipher.
     */
    public static Cipher createCipher(int mode, byte[] iv, SecretKey aesBytes) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        final String CIPHER_ALGO = "AES/GCM/NoPadding";
        Cipher cipher = Cipher.getInstance(CIPHER_ALGO);
        cipher.init(
                mode,
                aesBytes,
                new GCMParameterSpec(16 * 8, iv));
        return cipher;
    }

    /**
     * Decrypts Base64 encoded data with the given cipher.
     *
     * @param encipher  - The decryption cipher
     * @param encrypted - Base64 encoded string of encrypted data
     * @return A decrypted String.
     */
    public static String decryptBase64(Cipher encipher, String encrypted) throws IOException {
        byte[] encryptedResource = Base64.decode(encrypted, Base64.DEFAULT);

        ByteArrayInputStream inputStream = new ByteArrayInputStream(encryptedResource);
        CipherInputStream cipherInputStream = new CipherInputStream(inputStream, encipher);
        ArrayList<Byte> values = new ArrayList<>();

        int nextByte;
        while ((nextByte = cipherInputStream.read()) != -1) {
            values.add((byte) nextByte);
        }

        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = values.get(i);
        }

        return new String(bytes, "UTF-8");
    }

}
