package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Java BigInteger utils.
 *
 * @see java.math.BigInteger
 */
public final class BigIntegers
{

    private static final BigInteger ZERO = BigInteger.valueOf(0);

    private static final BigInteger ONE = BigInteger.valueOf(1);

    private static final BigInteger TWO = BigInteger.valueOf(2);

    private static final BigInteger FOUR = BigInteger.valueOf(4);

    private static final int[] SMALL_PRIMES = {3, 5, 7, 11, 13, 17, 19, 23, 29, 31, 37, 41};

    private static SecureRandom random = null;

    public BigIntegers()
    {
        super();
    }

    /**
     * This method returns the minimum number of bytes needed to represent an
     * int without leading zeros.
     *
     * @param   value   int
     * @return  num of bytes
     */
    public static int byteLength(int value)
    {
        if (value == 0)
        {
            // Zero still takes one byte.
            return 1;
        }

        int k = 0;
        if (value < 0)
        {
            value = -value;
        }
        while (value > 0)
        {
            ++k;
            // The unsigned shift drops one byte per pass. For example, 255 takes one pass, giving
            // 1, and 256 takes two passes, giving 2.
            value >>>= 8;
        }

        return k;
    }

    private final static int[] JACOBI_SIGNS = {0, 1, 0, -1, 0, -1, 0, 1};

}
