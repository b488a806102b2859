package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

public class CopyableBytes extends AsymmetricKeyParameter {
    private final byte[] bytes;

    /**
     * Stores a copy of the given bytes.
     *
     * @param bytes the bytes to copy.
     */
    public CopyableBytes(byte[] bytes) {
        super(true);
        this.bytes = Arrays.clone(bytes);
    }

    /** Returns a copy of the stored bytes. */
    public byte[] getBytes() {
        return Arrays.clone(bytes);
    }
}
