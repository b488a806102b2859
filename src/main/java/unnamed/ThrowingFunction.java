package unnamed;

public interface ThrowingFunction<I, O> {
  /**
   * Like a plain function, but apply may throw any checked exception.
   */
  DecodedBitmap<O> apply(I input) throws Exception;
}
