package unnamed;

public final class IntArrayPool implements PoolAdapter<int[]> {
    @Override
    public int[] newArray(int length) {
        return new int[length];
    }

    @Override
    public int sizeOf(int[] oldValue) {
        // Size is counted in int elements, not bytes.
        return oldValue.length;
    }

    @Override
    public int getBucketSize() {
        // Fixed bucket size of 4.
        return 4;
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }
}
