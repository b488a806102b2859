package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.crypto.mceliece.McEliecePrivateKeyParameters;
import org.bouncycastle.pqc.crypto.mceliece.McEliecePublicKeyParameters;
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcEliecePrivateKey;

/**
 * Creates McEliece key objects from encoded key specifications.
 */
public class McElieceKeyFactory
    extends KeyFactorySpi
    implements Marker4
{
    /**
     * Generates an {@link BCMcEliecePrivateKey} object from the provided
     * key specification (keyspec). The keyspec must be a {@link PKCS8EncodedKeySpec}.
     *
     * @param keySpec
     *            The specification (key data) of the private key.
     *
     * @return The private key.
     *
     * @throws InvalidKeySpecException
     *             if another keyspec other than PKCS8EncodedKeySpec is used.
     *
     */
    @Override
    protected PrivateKey engineGeneratePrivate(KeySpec keySpec)
        throws InvalidKeySpecException
    {
        // Only PKCS#8 specs are accepted. Every failure below is reported as
        // InvalidKeySpecException, never as a raw IOException.
        if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            // get the DER-encoded Key according to PKCS#8 from the spec
            byte[] encKey = ((PKCS8EncodedKeySpec)keySpec).getEncoded();

            // decode the PKCS#8 data
            PrivateKeyInfo privKeyInfo;
            try
            {
                privKeyInfo = PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encKey));
            }
            catch (IOException ex)
            {
                // The cause survives only as text appended to the message.
                throw new InvalidKeySpecException(
                    "Unable to decode PKCS8EncodedKeySpec: " + ex);
            }

            try
            // get the algorithm identifier of the private key
            {
                // The algorithm OID is checked before the inner structure is parsed, so a key of
                // another algorithm is rejected early.
                if (!PQCObjectIdentifiers.mcEliece.equals(privKeyInfo.getPrivateKeyAlgorithm().getAlgorithm()))
                {
                    // Thrown inside the try but not caught by it, because the catch only handles
                    // IOException.
                    throw new InvalidKeySpecException("Unable to recognise OID in McEliece private key");
                }
                // get McEliecePrivateKey structure
                HandshakeParams keyStruct;
                keyStruct = HandshakeParams.getInstance(privKeyInfo.getPrivateKey());

                // Argument order matters, because the params constructor receives these fields by
                // position.
                McEliecePrivateKeyParameters key = new McEliecePrivateKeyParameters(
                    keyStruct.getMajorVersion(),
                    keyStruct.getMinorVersion(),
                    keyStruct.getPublicKey(),
                    keyStruct.getSecretParams(),
                    keyStruct.getKeyOne(),
                    keyStruct.getKeyTwo(),
                    keyStruct.getNonce());

                return new BCMcEliecePrivateKey(key);
            }
            catch (IOException e)
            {
                // Unlike the outer decode failure, this message leaves out the underlying
                // exception.
                throw new InvalidKeySpecException(
                    "Unable to decode PKCS8EncodedKeySpec.");
            }
        }
        else
        {
            throw new InvalidKeySpecException(
                "Unsupported key specification: "
                    + keySpec.getClass() + ".");
        }
    }

    /**
     * Generates an {@link McEliecePublicKey} object from the provided key specification (key material).
     * The keyspec must be a {@link X509EncodedKeySpec}.
     *
     * @param keySpec
     *            The specification (key material) of the public key.
     *
     * @return The public key.
     *
     * @throws InvalidKeySpecException
     *             if another keyspec other than {@link X509EncodedKeySpec} is passed.
     *
     */
    @Override
    protected PublicKey engineGeneratePublic(KeySpec keySpec)
        throws InvalidKeySpecException
    {
        // Only X.509 specs are accepted. As with private keys, decode errors become
        // InvalidKeySpecException.
        if (keySpec instanceof X509EncodedKeySpec)
        {
            // get the DER-encoded Key according to X.509 from the spec
            byte[] encKey = ((X509EncodedKeySpec)keySpec).getEncoded();

            // decode the SubjectPublicKeyInfo data structure to the pki object
            AlgorithmAndPayload publicKeyInfo;
            try
            {
                publicKeyInfo = AlgorithmAndPayload.fromObject(ASN1Primitive.fromByteArray(encKey));
            }
            catch (IOException e)
            {
                // Only the exception's string form survives; it is not attached as a cause.
                throw new InvalidKeySpecException(e.toString());
            }

            try
            // get the algorithm identifier of the public key
            {

                // An unknown OID throws inside the try, and that catch lets it pass because it
                // handles only IOException.
                if (PQCObjectIdentifiers.mcEliece.equals(publicKeyInfo.getAlgorithm().getAlgorithm()))
                {

                    // get McEliecePublicKey structure
                    // this parses the publicKeyInfo object (ASN1) into an object of mcElieceParams
                    IntPairSequence keySeq = IntPairSequence.getInstance(publicKeyInfo.parsePayload());

                    // The sequence's first, second and payload values map by position onto the
                    // public key parameters.
                    return new McEliecePublicKey(new McEliecePublicKeyParameters(keySeq.getFirst(), keySeq.getSecond(), keySeq.getPayload()));
                }
                else
                {
                    throw new InvalidKeySpecException("Unable to recognise OID in McEliece public key");
                }

            }
            catch (IOException e)
            {
                throw new InvalidKeySpecException("Unable to decode X509EncodedKeySpec: " + e.getMessage());
            }

        }
        else
        {
            throw new InvalidKeySpecException(
                "Unsupported key specification: "
                    + keySpec.getClass() + ".");
        }
    }

    @Override
    protected KeySpec engineGetKeySpec(Key key, Class keySpec) throws InvalidKeySpecException
    {
        return null;
    }

    @Override
    protected Key engineTranslateKey(Key key) throws InvalidKeyException
    {
        return null;
    }

}
