package unnamed;

import java.io.IOException;
import java.security.PublicKey;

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
  private McElieceParameters params;

  /**
   * Constructor.
   *
   * @param params key parameters
   */
  public McEliecePublicKey(McElieceParameters params)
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
    return params.getErrorCorrectionCapability();
  }

  /**
   * Return code length.
   *
   * @return code length
   */
  public int getCodeLength()
  {
    return params.getCodeLength();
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
      return (params.getCodeLength() == otherKey.getCodeLength())
        && (params.getErrorCorrectionCapability() == otherKey
          .getErrorCorrectionCapability())
        && params.getGeneratorMatrix().equals(otherKey.getGeneratorMatrix());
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
    IntPairSequence mcElieceParams = new IntPairSequence(params.getCodeLength(),
      params.getErrorCorrectionCapability(), params.getGeneratorMatrix());

    // Encode McEliece OID
    AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(RainbowOid.mcEliece);

    // Generate and encode sequence of AlgorithmIdentifier and params
    AlgorithmAndPayload mcEliecePublicKey = new AlgorithmAndPayload(algorithmIdentifier,
      mcElieceParams);

    // An IOException while encoding makes this return null, so callers must handle a null
    // encoding.
    try
    {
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
    int hash = params.getCodeLength() + 37 * params.getErrorCorrectionCapability();

    return 37 * hash + params.getGeneratorMatrix().hashCode();
  }

  @Override
  public String toString()
  {
    // The output includes the whole generator matrix, so it can be long.
    String out = "McEliecePublicKey:\n";

    out += " length of the code         : " + params.getCodeLength() + "\n";
    out += " error correction capability: "
      + params.getErrorCorrectionCapability() + "\n";
    out += " generator matrix           : " + params.getGeneratorMatrix();

    return out;
  }

  /**
   * @return the generator matrix
   */
  public GeneratorMatrix getGeneratorMatrix()
  {
    return params.getGeneratorMatrix();
  }
}
