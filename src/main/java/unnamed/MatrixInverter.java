package unnamed;

public class MatrixInverter {
    protected GfPolynomial[] matrices;
    protected GfPolynomial[] inverse;
    private GaloisField field;
    private GfPolynomial sizeSource;

    public MatrixInverter(GaloisField field, GfPolynomial sizeSource) {
        this.field = field;
        this.sizeSource = sizeSource;
        this.initMatrices();
        this.invert();
    }

    private static void swapRows(GfPolynomial[] rows, int first, int second) {
        GfPolynomial tmp = rows[first];
        rows[first] = rows[second];
        rows[second] = tmp;
    }

    private void initMatrices() {
        int size = this.sizeSource.getDegree();
        this.matrices = new GfPolynomial[size];
        int half = size >> 1;

        int i;
        int[] coefficients;
        for(i = 0; i < half; ++i) {
            coefficients = new int[(i << 1) + 1];
            coefficients[i << 1] = 1;
            this.matrices[i] = new GfPolynomial(this.field, coefficients);
        }

        while(half < size) {
            coefficients = new int[(half << 1) + 1];
            coefficients[half << 1] = 1;
            GfPolynomial square = new GfPolynomial(this.field, coefficients);
            this.matrices[half] = square.mod(this.sizeSource);
            ++half;
        }

    }

    // Gauss-Jordan elimination over the field, starting from the identity.
    private void invert() {
        int size = this.sizeSource.getDegree();
        GfPolynomial[] rows = new GfPolynomial[size];

        int i;
        for(i = size - 1; i >= 0; --i) {
            rows[i] = new GfPolynomial(this.matrices[i]);
        }

        this.inverse = new GfPolynomial[size];

        for(i = size - 1; i >= 0; --i) {
            this.inverse[i] = new GfPolynomial(this.field, i);
        }

        for(i = 0; i < size; ++i) {
            int j;
            if (rows[i].getCoefficient(i) == 0) {
                boolean found = false;
                j = i + 1;

                while(j < size) {
                    if (rows[j].getCoefficient(i) != 0) {
                        swapRows(rows, i, j);
                        swapRows(this.inverse, i, j);
                        found = true;
                        j = size;
                    }

                    ++j;
                }

                if (!found) {
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }

            j = rows[i].getCoefficient(i);
            int factor = this.field.inverse(j);
            rows[i].multiplyThisBy(factor);
            this.inverse[i].multiplyThisBy(factor);

            for(j = 0; j < size; ++j) {
                if (j != i) {
                    factor = rows[j].getCoefficient(i);
                    if (factor != 0) {
                        GfPolynomial rowTerm = rows[i].multWithElement(factor);
                        GfPolynomial inverseTerm = this.inverse[i].multWithElement(factor);
                        rows[j].addToThis(rowTerm);
                        this.inverse[j].addToThis(inverseTerm);
                    }
                }
            }
        }

    }

    public GfPolynomial[] getInverse() {
        return this.inverse;
    }
}
