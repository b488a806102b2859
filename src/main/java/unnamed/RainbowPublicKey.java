/*
 * Holds a key as an ASN.1 object: a document length, two lists of coefficient rows and one extra
 * vector, all stored as byte arrays. The public constructor turns short arrays into bytes through
 * ArrayConverter, and the getters turn them back. toASN1Primitive writes SEQUENCE { version,
 * docLength, SEQUENCE OF OCTET STRING, SEQUENCE OF OCTET STRING, SEQUENCE { OCTET STRING } }. The
 * private constructor reads that same layout by position, so getInstance rebuilds an object from
 * its own encoding.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public class RainbowPublicKey
        extends AbstractAsn1Encodable
{

    private ASN1Integer version;
    private ASN1ObjectIdentifier altVersion;
    private ASN1Integer docLength;
    private byte[][] coeffsOne;
    private byte[][] coeffsTwo;
    private byte[] extraVector;

    public RainbowPublicKey(int docLength, short[][] coeffsOne, short[][] coeffsTwo, short[] extraVector)
    {
        // Keys built here always get integer version 0 and leave altVersion null, so the encoding
        // writes the integer.
        version = new ASN1Integer(0L);
        this.docLength = new ASN1Integer(docLength);
        this.coeffsOne = ArrayConverter.shortToByteArray2d(coeffsOne);
        this.coeffsTwo = ArrayConverter.shortToByteArray2d(coeffsTwo);
        this.extraVector = ArrayConverter.shortToByteArray(extraVector);
    }

    private RainbowPublicKey(ASN1Sequence seq)
    {
        // Exactly one of version and altVersion is set; toASN1Primitive writes whichever is
        // non-null.
        if (seq.getObjectAt(0) instanceof ASN1Integer)
        {
            version = ASN1Integer.getInstance(seq.getObjectAt(0));
        }
        else
        {
            altVersion = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0));
        }

        docLength = ASN1Integer.getInstance(seq.getObjectAt(1));
        // One OCTET STRING per coefficient row; an empty inner sequence gives a zero-length array.
        ASN1Sequence s = ASN1Sequence.getInstance(seq.getObjectAt(2));
        this.coeffsOne = new byte[s.size()][];
        for (int i = 0; i < s.size(); i++)
        {
            coeffsOne[i] = ASN1OctetString.getInstance(s.getObjectAt(i)).getOctets();
        }
        // Unlike element 2, elements 3 and 4 are cast directly, so anything other than a sequence
        // there throws ClassCastException.
        s = (ASN1Sequence)seq.getObjectAt(3);
        this.coeffsTwo = new byte[s.size()][];
        for (int i = 0; i < s.size(); i++)
        {
            coeffsTwo[i] = ASN1OctetString.getInstance(s.getObjectAt(i)).getOctets();
        }
        s = (ASN1Sequence)seq.getObjectAt(4);
        // Only the first octet string is read. toASN1Primitive writes exactly one here, so a round
        // trip keeps the vector.
        extraVector = ASN1OctetString.getInstance(s.getObjectAt(0)).getOctets();
    }

    public static RainbowPublicKey getInstance(Object o)
    {
        // An existing instance is returned as it is, null yields null, and any other object must
        // be accepted by ASN1Sequence.getInstance.
        if (o instanceof RainbowPublicKey)
        {
            return (RainbowPublicKey)o;
        }
        else if (o != null)
        {
            return new RainbowPublicKey(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    public short[][] getCoeffsOne()
    {
        return ArrayConverter.byteToShortArray2d(coeffsOne);
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();
        // Keeps the order that the private constructor expects: the version first, then docLength,
        // the first rows, the second rows and finally the extra vector.
        v.add((version != null) ? version : altVersion);
        v.add(docLength);

        ASN1EncodableVector vc = new ASN1EncodableVector();
        for (int i = 0; i < coeffsOne.length; i++)
        {
            vc.add(new DEROctetString(coeffsOne[i]));
        }
        v.add(new DERSequence(vc));

        vc = new ASN1EncodableVector();
        for (int i = 0; i < coeffsTwo.length; i++)
        {
            vc.add(new DEROctetString(coeffsTwo[i]));
        }
        v.add(new DERSequence(vc));

        vc = new ASN1EncodableVector();
        vc.add(new DEROctetString(extraVector));
        v.add(new DERSequence(vc));
        return new DERSequence(v);

    }

    public short[] getExtraVector()
    {
        return ArrayConverter.byteToShortArray(extraVector);
    }

    public int getDocLength()
    {
        // intValue keeps only the low 32 bits; a value set by the public constructor always fits,
        // because that constructor takes an int.
        return docLength.getValue().intValue();
    }

    public short[][] getCoeffsTwo()
    {
        return ArrayConverter.byteToShortArray2d(coeffsTwo);
    }

}
