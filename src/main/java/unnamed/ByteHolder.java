package unnamed;

public class ByteHolder extends ByteHolderBase {
    final byte[] data;

    public ByteHolder(byte[] key) {
        super(false);
        this.data = ArrayUtils.clone(key);
    }

    public byte[] getData() {
        return ArrayUtils.clone(this.data);
    }
}
