package unnamed;

/**
 * Any failure during encoding returns null, so callers must check the result.
 */
public class DerEncoder {
    public static byte[] encodeDer(AlgorithmAndPayload algorithmAndPayload) {
        try {
            return algorithmAndPayload.getEncoded("DER");
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] encodeDerFrom(AlgorithmIdentifier algorithmId, Asn1Convertible payload) {
        try {
            return DerEncoder.encodeDer(new AlgorithmAndPayload(algorithmId, payload));
        } catch (Exception e) {
            return null;
        }
    }
}
