package unnamed;

import java.util.Arrays;

import org.bouncycastle.pqc.math.linearalgebra.IntegerFunctions;
import org.bouncycastle.pqc.math.linearalgebra.LittleEndianConversions;

/**
 * A permutation decoded from its byte encoding.
 */
public class Permutation
{

    private int[] permutation;

    /**
     * Decodes the given bytes to a new permutation.
     *
     * @param encoded The encoded permutation.
     * @throws IllegalArgumentException if the encoded permutation is invalid.
     */
    public Permutation(byte[] encoded)
    {
        // Rejects the bare 4-byte header, so an encoding with n = 0 cannot be decoded.
        if (encoded.length <= 4)
        {
            throw new IllegalArgumentException("invalid encoding");
        }
        int n = LittleEndianConversions.OS2IP(encoded, 0);

        int bytesPerInt = IntegerFunctions.ceilLog256(n - 1);
        // Length must be exactly the 4-byte count plus n elements of bytesPerInt bytes; n = 3 with
        // bytesPerInt 1 gives 7 bytes.
        if (encoded.length != 4 + n * bytesPerInt)
        {
            throw new IllegalArgumentException("invalid encoding");
        }
        // |encoding| - 4 must be divisible by n, since every element has the same number of bytes.
        permutation = new int[n];
        for (int i = 0; i < n; i++)
        {
            // Offset for reading the encoded bytes, +4 for first 4 bytes that denote permutation length.
            permutation[i] = LittleEndianConversions.OS2IP(encoded, 4 + (i * bytesPerInt), bytesPerInt);
        }

        if (!isPermutation(permutation))
        {
            throw new IllegalArgumentException("invalid encoding");
        }
    }

    private boolean isPermutation(int[] l)
    {
        int n = l.length;
        boolean seen[] = new boolean[n];
        // This checks if all elements are in the right range and appear at most once.
        for (int i = 0; i < n; i++)
        {
            // The range test must come first so seen[l[i]] is never indexed out of bounds.
            if (l[i] < 0 || l[i] >= n || seen[l[i]])
            {
                return false;
            }
            seen[l[i]] = true;
        }
        // Due to the pigeon hole principle this is enough to guarantee that we have a permutation.
        return true;
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof Permutation))
        {
            return false;
        }
        Permutation that = (Permutation)other;
        return org.bouncycastle.util.Arrays.areEqual(this.permutation, that.permutation);
    }

    @Override
    public int hashCode()
    {
        // Content-based hash, consistent with the element-wise comparison in equals.
        return Arrays.hashCode(permutation);
    }

    @Override
    public String toString()
    {
        String s = "[" + permutation[0];
        for (int i = 1; i < permutation.length; i++)
        {
            s += ", " + permutation[i];
        }
        s += "]";
        return s;
    }

    /**
     * Encodes this permutation.
     *
     * @return The encoded permutation.
     */
    public byte[] toBytes()
    {
        // Writes the layout the constructor reads: 4-byte count, then n little-endian elements of
        // bytesPerInt bytes each.
        int n = permutation.length;
        int bytesPerInt = IntegerFunctions.ceilLog256(n - 1);

        byte[] encoded = new byte[4 + n * bytesPerInt];
        LittleEndianConversions.I2OSP(n, encoded, 0);
        for (int i = 0; i < n; i++)
        {
            // Offset for writing the encoded bytes, +4 for first 4 bytes that denote permutation length.
            LittleEndianConversions.I2OSP(permutation[i], encoded, 4 + (i * bytesPerInt), bytesPerInt);
        }
        return encoded;
    }

}
