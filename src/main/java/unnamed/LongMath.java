/*
 * Small long helpers: the maximum of varargs, a 32-bit hash and a three-way compare.
 */
package unnamed;

public final class LongMath {

    public static long maxOf(long... values) {
        // At least one value is required; maxOf() with no arguments fails this check.
        Checks.requireTrue(values.length > 0);
        long max = values[0];
        for (int i = 1; i < values.length; i++) {
            if (values[i] > max) {
                max = values[i];
            }
        }
        return max;
    }

    public static int hashLong(long value) {
        // Folds the high 32 bits into the low 32 bits; for example, 0x100000002 hashes to 3.
        return (int) ((value >>> 32) ^ value);
    }

    public static int compareLongs(long a, long b) {
        if (a < b) {
            return -1;
        }
        return a > b ? 1 : 0;
    }
}
