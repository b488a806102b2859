/*
 * Private key spec that hands its six arrays to the RainbowPrivateKeySpec constructor and also
 * keeps its own references to them, which the getters return exactly as stored, without copying.
 */
package unnamed;

import org.bouncycastle.pqc.crypto.rainbow.Layer;
import org.bouncycastle.pqc.jcajce.spec.RainbowPrivateKeySpec;

public class McEliecePrivateKeySpec
        extends RainbowPrivateKeySpec
{
    private short[][] matrixLeft;
    private short[] vectorA;
    private short[][] matrixRight;
    private short[] vectorB;
    private int[] permutation;
    private Layer[] goppaPolys;

    /**
     * Arguments are stored as given, with no null or length checks in this class.
     */
    public McEliecePrivateKeySpec(short[][] matrixLeft, short[] vectorA,
        short[][] matrixRight, short[] vectorB, int[] permutation, Layer[] goppaPolys)
    {
        super(matrixLeft, vectorA, matrixRight, vectorB, permutation, goppaPolys);

        this.matrixLeft = matrixLeft;
        this.vectorA = vectorA;
        this.matrixRight = matrixRight;
        this.vectorB = vectorB;
        this.permutation = permutation;
        this.goppaPolys = goppaPolys;
    }

    /**
     * Returns the same Layer array passed to the constructor, so changes a caller makes to it
     * change this spec's state.
     */
    public Layer[] getGoppaPolys()
    {
        return goppaPolys;
    }

    public short[][] getMatrixRight()
    {
        return matrixRight;
    }

    public int[] getPermutation()
    {
        return permutation;
    }

    public short[][] getMatrixLeft()
    {
        return matrixLeft;
    }

    public short[] getVectorB()
    {
        return vectorB;
    }

    public short[] getVectorA()
    {
        return vectorA;
    }
}
