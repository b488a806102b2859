package unnamed;

import java.io.IOException;

/**
 * Converts this object to an org.bouncycastle.asn1.kd; conversion may throw IOException.
 */
public interface Asn1Provider {
    org.bouncycastle.asn1.kd toAsn1Object() throws IOException;
}
