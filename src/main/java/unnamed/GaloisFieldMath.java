/*
 * Arithmetic on polynomials over GF(2) packed into ints, where bit i holds the coefficient of x^i
 * and addition is XOR. degree and polyMod underlie the rest: polyMultiply reduces modulo a given
 * polynomial, polyGcd runs Euclid's algorithm on polyMod, and isIrreducible combines repeated
 * squaring with gcd checks.
 */
package unnamed;

public final class GaloisFieldMath {

    public static int polyMod(int dividend, int divisor) {
        if (divisor == 0) {
            System.err.println("Error: to be divided by 0");
            return 0;
        }

        int degreeDividend = degree(dividend);
        int degreeDivisor = degree(divisor);

        while (degreeDividend >= degreeDivisor) {
            // Cancels the leading term: for 0b110 mod 0b11, XOR with 0b11 << 1 leaves 0, whose
            // degree of -1 ends the loop.
            dividend ^= divisor << (degreeDividend - degreeDivisor);
            degreeDividend = degree(dividend);
        }

        return dividend;
    }

    public static int polyMultiply(int multiplier, int multiplicand, int poly) {
        int product = 0;

        int valA = polyMod(multiplier, poly);
        int valB = polyMod(multiplicand, poly);

        if (valB == 0) {
            return product;
        }

        int max = 1 << degree(poly);

        while (valA != 0) {
            byte lowBit = (byte) (valA & 0x01);

            if (lowBit == 1) {
                product ^= valB;
            }

            valA = (valA >>> 1);

            valB = (valB << 1);

            // Once the shifted operand reaches x^degree(poly), it is reduced by XOR with poly;
            // with poly 0b111, 2 times 2 gives 0b100, which reduces to 0b11.
            if (valB >= max) {
                valB ^= poly;
            }
        }

        return product;
    }

    public static boolean isIrreducible(int poly) {
        if (poly == 0) {
            return false;
        }

        int degree = degree(poly);

        int h = 2;
        for (int i = 0, half = (degree >>> 1); i < half; i++) {
            h = polyMultiply(h, h, poly);
            // h is x^(2^(i+1)) mod poly, and XOR with 2 subtracts x; a common factor here means
            // poly has a factor of at most half its degree.
            if (polyGcd(h ^ 2, poly) != 1) {
                return false;
            }
        }

        return true;
    }

    public static int polyGcd(int valA, int valB) {
        while (true) {
            int remainder = valA;
            valA = valB;
            if (valA == 0) {
                return remainder;
            }
            valB = polyMod(remainder, valA);
        }
    }

    /**
     * Index of the highest set bit, or -1 for zero; degree(0b1000) is 3.
     */
    public static int degree(int val) {
        int degree = -1;

        while (val != 0) {
            degree++;
            val = (val >>> 1);
        }

        return degree;
    }
}
