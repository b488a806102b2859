package unnamed;

public class ShortArrayHolder extends ByteHolderBase
{
    final short[] data;

    public ShortArrayHolder(short[] shorts)
    {
        super(true);
        // The constructor and the getter both pass the array through ArrayUtils.copyOf.
        this.data = ArrayUtils.copyOf(shorts);
    }

    public short[] getData()
    {
        return ArrayUtils.copyOf(data);
    }
}
