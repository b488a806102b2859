/*
 * Builds the matrix of the squaring map over a GF(2^m) field modulo a given polynomial, then
 * inverts it by Gauss-Jordan elimination, all within the constructor. Each row is a
 * PolynomialGF2mSmallM, and row i holds x^(2i) reduced modulo sizeSource, so the row count equals
 * that polynomial's degree. invert works on copies of the rows and applies every swap, scaling and
 * elimination step to a second array that starts as the identity. That second array ends up
 * holding the inverse.
 */
package unnamed;

import org.bouncycastle.pqc.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.math.linearalgebra.PolynomialGF2mSmallM;

public class MatrixInverter {
    /**
     * Row i is x^(2i) mod sizeSource. These rows are left unchanged by inversion.
     */
    protected PolynomialGF2mSmallM[] matrices;
    protected PolynomialGF2mSmallM[] inverse;
    private GF2mField field;
    /**
     * The modulus polynomial. Its degree fixes the number of rows.
     */
    private PolynomialGF2mSmallM sizeSource;

    public MatrixInverter(GF2mField field, PolynomialGF2mSmallM sizeSource) {
        this.field = field;
        this.sizeSource = sizeSource;
        this.initMatrices();
        this.invert();
    }

    private static void swapRows(PolynomialGF2mSmallM[] rows, int first, int second) {
        PolynomialGF2mSmallM tmp = rows[first];
        rows[first] = rows[second];
        rows[second] = tmp;
    }

    private void initMatrices() {
        int size = this.sizeSource.getDegree();
        this.matrices = new PolynomialGF2mSmallM[size];
        // For i below half, 2i is less than the degree, so x^(2i) needs no reduction. For example,
        // degree 5 gives half 2: rows 0 and 1 are x^0 and x^2 directly, and rows 2 to 4 come from
        // x^4, x^6 and x^8 reduced.
        int half = size >> 1;

        int i;
        int[] coefficients;
        for(i = 0; i < half; ++i) {
            // An array of length 2i+1 with only its top coefficient set represents the monomial
            // x^(2i).
            coefficients = new int[(i << 1) + 1];
            coefficients[i << 1] = 1;
            this.matrices[i] = new PolynomialGF2mSmallM(this.field, coefficients);
        }

        while(half < size) {
            coefficients = new int[(half << 1) + 1];
            coefficients[half << 1] = 1;
            PolynomialGF2mSmallM square = new PolynomialGF2mSmallM(this.field, coefficients);
            this.matrices[half] = square.mod(this.sizeSource);
            ++half;
        }

    }

    // Gauss-Jordan elimination over the field, starting from the identity.
    private void invert() {
        int size = this.sizeSource.getDegree();
        PolynomialGF2mSmallM[] rows = new PolynomialGF2mSmallM[size];

        int i;
        for(i = size - 1; i >= 0; --i) {
            // Elimination runs on copies so that matrices keeps the original rows.
            rows[i] = new PolynomialGF2mSmallM(this.matrices[i]);
        }

        this.inverse = new PolynomialGF2mSmallM[size];

        for(i = size - 1; i >= 0; --i) {
            // The monomial x^i, which is row i of the identity.
            this.inverse[i] = new PolynomialGF2mSmallM(this.field, i);
        }

        for(i = 0; i < size; ++i) {
            int j;
            // On a zero pivot, find a later row with a nonzero entry in column i and swap it up in
            // both arrays.
            if (rows[i].getCoefficient(i) == 0) {
                boolean found = false;
                j = i + 1;

                while(j < size) {
                    if (rows[j].getCoefficient(i) != 0) {
                        swapRows(rows, i, j);
                        swapRows(this.inverse, i, j);
                        found = true;
                        // Setting j to size, followed by the ++j below, ends the search after the
                        // first match.
                        j = size;
                    }

                    ++j;
                }

                if (!found) {
                    // No row from i downward has a nonzero entry in column i, so the matrix is
                    // singular.
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }

            j = rows[i].getCoefficient(i);
            // Scaling by the field inverse of the pivot makes the pivot 1.
            int factor = this.field.inverse(j);
            rows[i].multThisWithElement(factor);
            this.inverse[i].multThisWithElement(factor);

            for(j = 0; j < size; ++j) {
                if (j != i) {
                    factor = rows[j].getCoefficient(i);
                    if (factor != 0) {
                        PolynomialGF2mSmallM rowTerm = rows[i].multWithElement(factor);
                        PolynomialGF2mSmallM inverseTerm = this.inverse[i].multWithElement(factor);
                        // In characteristic 2 addition equals subtraction, so adding factor times
                        // the pivot row clears column i of row j.
                        rows[j].addToThis(rowTerm);
                        this.inverse[j].addToThis(inverseTerm);
                    }
                }
            }
        }

    }

    /**
     * Returns the internal array itself, so any change a caller makes to it alters this object's
     * state.
     */
    public PolynomialGF2mSmallM[] getInverse() {
        return this.inverse;
    }
}
