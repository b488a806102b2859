package unnamed;

import java.io.IOException;

/**
 * Converts this object to an ASN1Primitive; conversion may throw IOException.
 */
public interface Asn1Provider {
    org.bouncycastle.asn1.ASN1Primitive toAsn1Object() throws IOException;
}
