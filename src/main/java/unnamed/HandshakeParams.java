/*
 * Holds a set of key parameters as raw byte arrays, alongside a major and minor version, and
 * converts them to and from an ASN.1 DER sequence. The public constructor encodes the math objects
 * into bytes. getInstance parses a sequence through the private constructor. toASN1Primitive
 * writes the fields back in the same fixed order. Each getter rebuilds a fresh object from the
 * stored bytes on every call, so the instance itself stores only bytes and two ints.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.pqc.math.linearalgebra.GF2Matrix;
import org.bouncycastle.pqc.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.math.linearalgebra.Permutation;
import org.bouncycastle.pqc.math.linearalgebra.PolynomialGF2mSmallM;

public class HandshakeParams extends AbstractAsn1Encodable {
    private byte[] publicKeyBytes;
    private byte[] secretBytes;
    private byte[] nonceBytes;
    private int majorVersion;
    private int minorVersion;
    private byte[] keyOne;
    private byte[] keyTwo;

    /**
     * Only the encoded bytes are stored. Callers get new objects back through the getters, never
     * the arguments passed here.
     */
    public HandshakeParams(int majorVersion, int minorVersion, GF2mField publicKey, PolynomialGF2mSmallM secretParams, Permutation keyOne, Permutation keyTwo, GF2Matrix nonce) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.publicKeyBytes = publicKey.getEncoded();
        this.secretBytes = secretParams.getEncoded();
        this.nonceBytes = nonce.getEncoded();
        this.keyOne = keyOne.getEncoded();
        this.keyTwo = keyTwo.getEncoded();
    }

    /**
     * Reads elements by fixed index 0 to 6. A sequence that is shorter, or that has another
     * element type at any index, fails here. intValue keeps only the low 32 bits of an oversized
     * version number.
     */
    private HandshakeParams(ASN1Sequence seq) {
        this.majorVersion = ((ASN1Integer) seq.getObjectAt(0)).getValue().intValue();
        this.minorVersion = ((ASN1Integer) seq.getObjectAt(1)).getValue().intValue();
        this.publicKeyBytes = ((ASN1OctetString) seq.getObjectAt(2)).getOctets();
        this.secretBytes = ((ASN1OctetString) seq.getObjectAt(3)).getOctets();
        this.keyOne = ((ASN1OctetString) seq.getObjectAt(4)).getOctets();
        this.keyTwo = ((ASN1OctetString) seq.getObjectAt(5)).getOctets();
        this.nonceBytes = ((ASN1OctetString) seq.getObjectAt(6)).getOctets();
    }

    /**
     * Returns null for null and returns an existing instance unchanged. Anything else must convert
     * through ASN1Sequence.getInstance, which rejects input that is not a sequence.
     */
    public static HandshakeParams getInstance(Object obj) {
        if (obj instanceof HandshakeParams) {
            return (HandshakeParams)obj;
        } else {
            return obj != null ? new HandshakeParams(ASN1Sequence.getInstance(obj)) : null;
        }
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        // The order of adds must match the index order in the private constructor. For example,
        // nonce is index 6 in both; swapping any two adds would break a round trip through
        // getInstance.
        v.add(new ASN1Integer(majorVersion));
        v.add(new ASN1Integer(minorVersion));
        v.add(new DEROctetString(publicKeyBytes));
        v.add(new DEROctetString(secretBytes));
        v.add(new DEROctetString(keyOne));
        v.add(new DEROctetString(keyTwo));
        v.add(new DEROctetString(nonceBytes));
        return new DERSequence(v);
    }

    /**
     * Builds a new field object from the stored bytes on each call.
     */
    public GF2mField getPublicKey() {
        return new GF2mField(publicKeyBytes);
    }

    public GF2Matrix getNonce() {
        return new GF2Matrix(nonceBytes);
    }

    public Permutation getKeyTwo() {
        return new Permutation(this.keyTwo);
    }

    public PolynomialGF2mSmallM getSecretParams() {
        // The secret polynomial is decoded over the field rebuilt from publicKeyBytes, so those
        // bytes must decode before this getter can succeed.
        return new PolynomialGF2mSmallM(getPublicKey(), secretBytes);
    }

    public int getMinorVersion() { return minorVersion; }

    public int getMajorVersion() { return majorVersion; }

    public Permutation getKeyOne() { return new Permutation(this.keyOne); }
}
