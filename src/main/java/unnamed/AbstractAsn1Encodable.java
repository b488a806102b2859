package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.bouncycastle.asn1.hx9y5;

public abstract class AbstractAsn1Encodable
        implements Asn1Convertible {
    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        org.bouncycastle.asn1.vE aOut = new org.bouncycastle.asn1.vE(bOut);
        aOut.qr2eoo7(this);
        return bOut.toByteArray();
    }

    public byte[] getEncoded(String encoding) throws IOException {
        if (encoding.equals("DER")) {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            org.bouncycastle.asn1.A49B5 dOut = new org.bouncycastle.asn1.A49B5(bOut);
            dOut.qr2eoo7(this);
            return bOut.toByteArray();
        }
        if (encoding.equals("DL")) {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            hx9y5 dlOut = new hx9y5(bOut);
            dlOut.qr2eoo7(this);
            return bOut.toByteArray();
        }
        return this.getEncoded();
    }

    public int hashCode() {
        return this.toAsn1Primitive().hashCode();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Asn1Convertible)) {
            return false;
        }
        Asn1Convertible other = (Asn1Convertible) o;
        return this.toAsn1Primitive().equals(other.toAsn1Primitive());
    }

    @Override
    public abstract org.bouncycastle.asn1.kd toAsn1Primitive();
}
