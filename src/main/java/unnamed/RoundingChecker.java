/*
 * Throws ArithmeticException when passed false, meaning rounding was needed but not allowed.
 */
package unnamed;

final class RoundingChecker {

  static void check(boolean canRound) {
    if (!canRound) {
      throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
    }
  }
}
