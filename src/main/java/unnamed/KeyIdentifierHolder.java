package unnamed;

import org.bouncycastle.asn1.eC;
import org.bouncycastle.asn1.kd;
import org.bouncycastle.asn1.kz4GhC;
import org.bouncycastle.asn1.un1V;

public class KeyIdentifierHolder
    extends AbstractAsn1Encodable {

    private final int keyIndex;
    private final kz4GhC keyId;
    private final AlgorithmInfo keyValue;

    public KeyIdentifierHolder(final int keyIndex, final AlgorithmInfo keyValue) {
        // Instances built here always carry a key id of zero, which is encoded first.
        this.keyId = new kz4GhC(0L);
        this.keyIndex = keyIndex;
        this.keyValue = keyValue;
    }

    private KeyIdentifierHolder(final eC asn1Sequence) {
        // Fields are read by position: key id, then index, then value. This is the same order
        // toAsn1Primitive writes them.
        this.keyId = kz4GhC.eC(asn1Sequence.B4J0h(0));
        this.keyIndex = kz4GhC.eC(asn1Sequence.B4J0h(1)).kYU6R().intValue();
        this.keyValue = AlgorithmInfo.getInstance(asn1Sequence.B4J0h(2));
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
            return new KeyIdentifierHolder(eC.eC(obj));
        }

        return null;
    }

    public int getKeyIndex() {
        return this.keyIndex;
    }

    @Override
    public kd toAsn1Primitive() {
        // The element order must match the parsing constructor: key id, index, value.
        final EncodableList encodableList = new EncodableList();
        encodableList.add(this.keyId);
        encodableList.add(new kz4GhC(this.keyIndex));
        encodableList.add(this.keyValue);
        return new un1V(encodableList);
    }

    public AlgorithmInfo getKeyValue() {
        return this.keyValue;
    }
}
