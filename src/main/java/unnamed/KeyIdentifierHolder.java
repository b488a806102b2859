package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class KeyIdentifierHolder
    extends AbstractAsn1Encodable {

    private final int keyIndex;
    private final ASN1Integer keyId;
    private final AlgorithmIdentifier keyValue;

    public KeyIdentifierHolder(final int keyIndex, final AlgorithmIdentifier keyValue) {
        // Instances built here always carry a key id of zero, which is encoded first.
        this.keyId = new ASN1Integer(0L);
        this.keyIndex = keyIndex;
        this.keyValue = keyValue;
    }

    private KeyIdentifierHolder(final ASN1Sequence asn1Sequence) {
        // Fields are read by position: key id, then index, then value. This is the same order
        // toASN1Primitive writes them.
        this.keyId = ASN1Integer.getInstance(asn1Sequence.getObjectAt(0));
        this.keyIndex = ASN1Integer.getInstance(asn1Sequence.getObjectAt(1)).getValue().intValue();
        this.keyValue = AlgorithmIdentifier.getInstance(asn1Sequence.getObjectAt(2));
    }

    /**
     * Return a KeyIdentifierHolder for the given object, parsing it as a sequence if needed.
     *
     * @param obj the object holding the data we want.
     * @return a KeyIdentifierHolder, or null if obj is null.
     */
    public static KeyIdentifierHolder getInstance(
        final Object obj) {
        // An existing instance is returned as is instead of being parsed again.
        if (obj instanceof KeyIdentifierHolder) {
            return (KeyIdentifierHolder) obj;
        } else if (obj != null) {
            return new KeyIdentifierHolder(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public int getKeyIndex() {
        return this.keyIndex;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // The element order must match the parsing constructor: key id, index, value.
        final ASN1EncodableVector encodableList = new ASN1EncodableVector();
        encodableList.add(this.keyId);
        encodableList.add(new ASN1Integer(this.keyIndex));
        encodableList.add(this.keyValue);
        return new DERSequence(encodableList);
    }

    public AlgorithmIdentifier getKeyValue() {
        return this.keyValue;
    }
}
