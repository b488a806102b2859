package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

public class ShortArrayHolder extends AsymmetricKeyParameter
{
    final short[] data;

    public ShortArrayHolder(short[] shorts)
    {
        super(true);
        // The constructor and the getter both pass the array through Arrays.clone.
        this.data = Arrays.clone(shorts);
    }

    public short[] getData()
    {
        return Arrays.clone(data);
    }
}
