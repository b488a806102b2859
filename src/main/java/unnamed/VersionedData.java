/*
 * Pairs a version number with a byte array, and hands out copies of the array on read.
 */
package unnamed;

import java.io.Serializable;

import org.bouncycastle.util.Arrays;

public final class VersionedData implements Serializable {
    private final int version;
    private final byte[] data;

    /**
     * The array is stored without copying, so changes the caller makes afterwards are visible
     * here.
     */
    protected VersionedData(int version, byte[] data) {
        this.version = version;
        this.data = data;
    }

    public byte[] getData() {
        return Arrays.clone(this.data);
    }

    public int getVersion() {
        return this.version;
    }

    @Override
    protected VersionedData clone() {
        return new VersionedData(this.getVersion(), this.getData());
    }
}
