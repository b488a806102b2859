/*
 * Builds a chained comparison that stops at the first difference and exposes the result as a sign
 * of -1, 0 or 1. Chains start from getEqual. The EQUAL instance really compares each pair of
 * values and turns the outcome into EQUAL, LESS or GREATER. LESS and GREATER return themselves
 * from every later compare call, so once a pair differs, no further comparator is called. For
 * example, getEqual().compareInt(1, 1).compareLong(5, 3).compareBoolean(false, true).getSign()
 * gives 1, because the boolean step is ignored once the result is GREATER.
 */
package unnamed;

import com.google.common.primitives.Booleans;
import com.google.common.primitives.Ints;

import java.util.Comparator;

public abstract class ComparisonResult {
    private static final ComparisonResult EQUAL = new ComparisonResult() {
        // Only the sign of i is used, so a comparator returning 42 or -7 still maps to GREATER or
        // LESS.
        ComparisonResult fromSign(int i) {
            if (i < 0) {
                return ComparisonResult.LESS;
            }
            return i > 0 ? ComparisonResult.GREATER : ComparisonResult.EQUAL;
        }

        @Override
        public ComparisonResult compareLong(long x, long y) {
            return this.fromSign(LongMath.compareLongs(x, y));
        }

        @Override
        public ComparisonResult compareInt(int x, int y) {
            return this.fromSign(Ints.compare(x, y));
        }

        @Override
        public <T> ComparisonResult compareWith(T left, T right, Comparator<T> comparator) {
            return this.fromSign(comparator.compare(left, right));
        }

        @Override
        public ComparisonResult compareBoolean(boolean x, boolean y) {
            return this.fromSign(Booleans.compare(x, y));
        }

        @Override
        public ComparisonResult compareBooleanDesc(boolean x, boolean y) {
            // Swaps the arguments so that true sorts before false, the reverse of
            // Booleans.compare.
            return this.fromSign(Booleans.compare(y, x));
        }

        @Override
        public int getSign() {
            return 0;
        }
    };
    private static final ComparisonResult LESS = new SignedResult(-1);
    private static final ComparisonResult GREATER = new SignedResult(1);

    /**
     * Private, so subclasses can only be declared inside this class.
     */
    private ComparisonResult() {
    }

    public static ComparisonResult getEqual() {
        return EQUAL;
    }

    public abstract ComparisonResult compareBoolean(boolean left, boolean right);

    public abstract ComparisonResult compareBooleanDesc(boolean left, boolean right);

    public abstract ComparisonResult compareInt(int left, int right);

    public abstract ComparisonResult compareLong(long left, long right);

    public abstract int getSign();

    public abstract <T> ComparisonResult compareWith(T left, T right, Comparator<T> comparator);

    /**
     * Holds a fixed result; the caller still evaluates the arguments of later calls, but no
     * comparing is done with them.
     */
    private static final class SignedResult extends ComparisonResult {
        final int sign;

        SignedResult(int sign) {
            super();
            this.sign = sign;
        }

        @Override
        public ComparisonResult compareLong(long x, long y) {
            return this;
        }

        @Override
        public ComparisonResult compareInt(int x, int y) {
            return this;
        }

        @Override
        public <T> ComparisonResult compareWith(T left, T right, Comparator<T> comparator) {
            return this;
        }

        @Override
        public ComparisonResult compareBoolean(boolean x, boolean y) {
            return this;
        }

        @Override
        public ComparisonResult compareBooleanDesc(boolean x, boolean y) {
            return this;
        }

        @Override
        public int getSign() {
            return this.sign;
        }
    }
}
