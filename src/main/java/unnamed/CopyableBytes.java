package unnamed;

public class CopyableBytes extends ByteHolderBase {
    private final byte[] bytes;

    /**
     * Stores a copy of the given bytes.
     *
     * @param bytes the bytes to copy.
     */
    public CopyableBytes(byte[] bytes) {
        super(true);
        this.bytes = ArrayUtils.copy(bytes);
    }

    /** Returns a copy of the stored bytes. */
    public byte[] getBytes() {
        return ArrayUtils.copy(bytes);
    }
}
