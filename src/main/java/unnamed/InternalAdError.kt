/*
 * Pairs a MolocoAdError with an InternalAdType as one value, with equality, hashing and text built
 * from both fields.
 */
package unnamed

import com.moloco.sdk.publisher.MolocoAdError

class InternalAdError(
  val molocoAdError: MolocoAdError,
  val subErrorType: InternalAdType
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InternalAdError) return false

    if (molocoAdError != other.molocoAdError) return false
    if (subErrorType != other.subErrorType) return false

    return true
  }

  /**
   * Combines both fields with the multiply-by-31 scheme, so instances that are equal here hash the
   * same.
   */
  override fun hashCode(): Int {
    var result = molocoAdError.hashCode()
    result = 31 * result + subErrorType.hashCode()
    return result
  }

  override fun toString(): String {
    return "MolocoInternalAdError(molocoAdError=$molocoAdError, subErrorType=$subErrorType)"
  }
}
