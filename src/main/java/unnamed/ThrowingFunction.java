/*
 * Maps an input to a ListenableFuture result and may throw any checked exception.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ThrowingFunction<I, O> {
  ListenableFuture<O> apply(I input) throws Exception;
}
