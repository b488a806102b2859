package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Options;

/**
 * Applies a transformation to a resource and returns the transformed resource.
 */

public interface ResourceTransformation<Z, R> {

  /**
   * May return null, so callers must check the result before using it.
   */
  @Nullable
  Resource<R> transform(@NonNull Resource<Z> resource, @NonNull Options options);
}
