/*
 * ASN.1 value that pairs an algorithm identifier with a bit-string payload and encodes them as a
 * two-element DER sequence. It can be built from a parsed sequence, from raw bytes, or from an
 * encodable that is encoded into the bit string. parsePayload decodes the payload bytes back into
 * an ASN.1 object.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class AlgorithmAndPayload extends AbstractAsn1Encodable
{
    private AlgorithmIdentifier algorithm;
    private DERBitString payload;

    public AlgorithmAndPayload(ASN1Sequence asn1Sequence){
        // Exactly two elements are required; a sequence of three fails with "Bad sequence size:
        // 3".
        if(asn1Sequence.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + asn1Sequence.size());
        }

        Enumeration objects = asn1Sequence.getObjects();

        // Order matters: the first element is the algorithm and the second is the payload, the
        // same order toASN1Primitive writes.
        algorithm = AlgorithmIdentifier.getInstance(objects.nextElement());
        payload = DERBitString.getInstance(objects.nextElement());
    }

    public AlgorithmAndPayload(
        AlgorithmIdentifier algorithm,
        ASN1Encodable serializable)
        throws IOException
    {
        // Encoding the value into the bit string may throw IOException, which this constructor
        // passes on to the caller.
        this.payload = new DERBitString(serializable);
        this.algorithm = algorithm;
    }

    public AlgorithmAndPayload(AlgorithmIdentifier algorithmIdentifier, byte[] payload) {
        this.payload = new DERBitString(payload);
        this.algorithm = algorithmIdentifier;
    }

    public static AlgorithmAndPayload fromObject(Object object) {
        // Returns an existing instance as is, parses anything else as a sequence, and maps null to
        // null.
        if (object instanceof AlgorithmAndPayload) {
            return (AlgorithmAndPayload) object;
        }
        if (object != null) {
            return new AlgorithmAndPayload(ASN1Sequence.getInstance(object));
        }
        return null;
    }

    /**
     * The algorithm associated with the payload.
     *
     * @return the algorithm identifier.
     */
    public AlgorithmIdentifier getAlgorithm()
    {
        return algorithm;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(algorithm);
        v.add(payload);
        return new DERSequence(v);
    }

    public ASN1Primitive parsePayload()
        throws IOException
    {
        return ASN1Primitive.fromByteArray(payload.getOctets());
    }

    public DERBitString getPayload() {
        return payload;
    }
}
