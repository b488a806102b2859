/*
 * Base for ASN.1 objects that only supply toASN1Primitive; encoding, hashing and equality are all
 * derived from that primitive form. Each getEncoded call writes the object into a fresh byte
 * buffer through an output stream chosen by the encoding name. Because equality compares
 * primitives, two objects of different classes with the same primitive are equal.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1OutputStream;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROutputStream;
import org.bouncycastle.asn1.DLOutputStream;

public abstract class AbstractAsn1Encodable
        implements ASN1Encodable {
    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        ASN1OutputStream aOut = new ASN1OutputStream(bOut);
        aOut.writeObject(this);
        return bOut.toByteArray();
    }

    /**
     * Only the exact, case-sensitive names DER and DL pick their own stream; any other name falls
     * back to the plain ASN1OutputStream, and a null name throws NullPointerException.
     */
    public byte[] getEncoded(String encoding) throws IOException {
        if (encoding.equals("DER")) {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            DEROutputStream dOut = new DEROutputStream(bOut);
            dOut.writeObject(this);
            return bOut.toByteArray();
        }
        if (encoding.equals("DL")) {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            DLOutputStream dlOut = new DLOutputStream(bOut);
            dlOut.writeObject(this);
            return bOut.toByteArray();
        }
        return this.getEncoded();
    }

    /**
     * Built from the primitive so that it agrees with equals, which compares primitives as well.
     */
    public int hashCode() {
        return this.toASN1Primitive().hashCode();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ASN1Encodable)) {
            return false;
        }
        ASN1Encodable other = (ASN1Encodable) o;
        return this.toASN1Primitive().equals(other.toASN1Primitive());
    }

    @Override
    public abstract ASN1Primitive toASN1Primitive();
}
