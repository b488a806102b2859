package unnamed;

import java.io.IOException;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.crypto.mceliece.McEliecePublicKeyParameters;
import org.bouncycastle.pqc.math.linearalgebra.GF2Matrix;

/**
 * This class represents the public key of the
 * McEliece public key encryption scheme.
 * <p>
 * It holds the length of the code, the error correction capability and
 * the generator matrix <tt>G</tt> for the linear goppa code.
 */
public class McEliecePublicKey implements PublicKey
{

  // parameters
  private McEliecePublicKeyParameters params;

  /**
   * Constructor.
   *
   * @param params key parameters
   */
  public McEliecePublicKey(McEliecePublicKeyParameters params)
  {
    this.params = params;
  }

  /**
   * Return error correction capability.
   *
   * @return Error correction capability
   */
  public int getErrorCorrectionCapability()
  {
    return params.getT();
  }

  /**
   * Return code length.
   *
   * @return code length
   */
  public int getCodeLength()
  {
    return params.getN();
  }

  /**
   * Compare this McEliece public key with <tt>other</tt>.
   *
   * @param other the other key.
   * @return true, if both keys are equal, false otherwise
   */
  @Override
  public boolean equals(Object other)
  {
    if (other instanceof McEliecePublicKey)
    {
      McEliecePublicKey otherKey = (McEliecePublicKey)other;

      // Compares the same three fields that hashCode uses, so equal keys hash equally. Matrix
      // equality is decided by GeneratorMatrix.equals.
      return (params.getN() == otherKey.getCodeLength())
        && (params.getT() == otherKey
          .getErrorCorrectionCapability())
        && params.getG().equals(otherKey.getGeneratorMatrix());
    }
    else
    {
      return false;
    }
  }

  /**
   * Returns the algorithm name.
   *
   * @return the string “McEliece”
   */
  @Override
  public java.lang.String getAlgorithm()
  {
    return "McEliece";
  }

  /**
   * Return the public key encoding.
   *
   * @return the encoded key
   */
  @Override
  public byte[] getEncoded()
  {
    // Encode McEliece parameters
    IntPairSequence mcElieceParams = new IntPairSequence(params.getN(),
      params.getT(), params.getG());

    // Encode McEliece OID
    AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(PQCObjectIdentifiers.mcEliece);

    // An IOException while encoding makes this return null, so callers must handle a null
    // encoding.
    try
    {
      // Generate and encode sequence of AlgorithmIdentifier and params
      AlgorithmAndPayload mcEliecePublicKey = new AlgorithmAndPayload(algorithmIdentifier,
        mcElieceParams);
      return mcEliecePublicKey.getEncoded();
    }
    catch (IOException ex)
    {
      return null;
    }
  }

  /**
   * Returns the format for this key.
   *
   * @return the string "X.509"
   */
  @Override
  public java.lang.String getFormat()
  {
    // getEncoded wraps an algorithm identifier with the key parameters, the layout X.509 uses for
    // public keys.
    return "X.509";
  }

  @Override
  public int hashCode()
  {
    // Example: code length 1024 and capability 50 give hash 1024 + 1850 = 2874. The result is
    // 106338 plus the matrix hash.
    int hash = params.getN() + 37 * params.getT();

    return 37 * hash + params.getG().hashCode();
  }

  @Override
  public String toString()
  {
    // The output includes the whole generator matrix, so it can be long.
    String out = "McEliecePublicKey:\n";

    out += " length of the code         : " + params.getN() + "\n";
    out += " error correction capability: "
      + params.getT() + "\n";
    out += " generator matrix           : " + params.getG();

    return out;
  }

  /**
   * @return the generator matrix
   */
  public GF2Matrix getGeneratorMatrix()
  {
    return params.getG();
  }
}
