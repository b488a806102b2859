/*
 * Models the ASN.1 PrivateKeyInfo structure with its version fixed at 0. An instance is either
 * built from an algorithm identifier and a key object, whose DER encoding is wrapped in an OCTET
 * STRING, or parsed from an existing sequence, with getInstance choosing between returning an
 * existing instance and parsing. toASN1Primitive rebuilds the DER sequence, and getPrivateKey
 * decodes the stored octets back into an ASN.1 object, so the key round-trips through its encoded
 * form.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class PrivateKeyInfo
    extends AbstractAsn1Encodable
{
    private AlgorithmIdentifier   privateKeyAlgorithm;
    private ASN1OctetString       privateKey;
    private ASN1Set               attributes;

    public PrivateKeyInfo(
            AlgorithmIdentifier   privateKeyAlgorithm,
            ASN1Encodable          privateKey)

            throws IOException
    {
        this(privateKeyAlgorithm, privateKey, null);
    }

    public PrivateKeyInfo(
            AlgorithmIdentifier   privateKeyAlgorithm,
            ASN1Encodable          privateKey,
      ASN1Set          attributes)

            throws IOException
    {
        // The key is kept as DER bytes, which is why getPrivateKey must parse them again; an
        // encoding failure surfaces as the declared IOException.
        this.privateKey = new DEROctetString(privateKey.toASN1Primitive().getEncoded("DER"));
        this.privateKeyAlgorithm = privateKeyAlgorithm;
        this.attributes = attributes;
    }

    public PrivateKeyInfo(
            ASN1Sequence seq)
    {
        Enumeration e = seq.getObjects();

        // Elements are read by position: version, algorithm, key, then optional attributes; a
        // first element that isn't an INTEGER fails this cast with ClassCastException.
        ASN1Integer v = (ASN1Integer)e.nextElement();
        // Only version 0 is accepted; for example, a sequence starting with INTEGER 1 throws
        // IllegalArgumentException.
        if (v.getValue().intValue() != 0)
        {
            throw new IllegalArgumentException("wrong version for private key info");
        }

        privateKeyAlgorithm = AlgorithmIdentifier.getInstance(e.nextElement());
        privateKey = ASN1OctetString.getInstance(e.nextElement());

        if (e.hasMoreElements())
        {
            // Any fourth element must be a tagged object; false reads it with implicit tagging,
            // which matches how toASN1Primitive writes the attributes.
            attributes = ASN1Set.getInstance((ASN1TaggedObject)e.nextElement(), false);
        }
    }

    public static PrivateKeyInfo getInstance(
            Object  obj)
    {
        // An existing instance is returned as is, any other non-null input goes through
        // ASN1Sequence.getInstance and is parsed, and null returns null.
        if (obj instanceof PrivateKeyInfo)
        {
            return (PrivateKeyInfo)obj;
        }
        else if (obj != null)
        {
            return new PrivateKeyInfo(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public AlgorithmIdentifier getPrivateKeyAlgorithm()
    {
        return privateKeyAlgorithm;
    }

    public ASN1Encodable getPrivateKey()
            throws IOException
    {
        return ASN1Primitive.fromByteArray(privateKey.getOctets());
    }

    /**
     * <pre>
     *  PrivateKeyInfo ::= SEQUENCE {
     *      version                   Version,
     *      privateKeyAlgorithm       AlgorithmIdentifier,
     *      privateKey                OCTET STRING,
     *      attributes           [0]  IMPLICIT Attributes OPTIONAL }
     *
     *  Version ::= INTEGER {v1(0)} (v1,...)
     *
     *  Attributes ::= SET OF Attribute
     * </pre>
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(0L));
        v.add(privateKeyAlgorithm);
        v.add(privateKey);

        if (attributes != null)
        {
            // false selects implicit tagging, so context tag [0] replaces the SET's own tag in the
            // encoding.
            v.add(new DERTaggedObject(false, 0, attributes));
        }

        return new DERSequence(v);
    }
}
