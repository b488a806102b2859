/*
 * Glide request-options type with static factories. Each factory creates a fresh instance, sets
 * exactly one option and returns the instance for further chained calls.
 */
package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;

public class ImageRequestBuilder extends BaseRequestOptions<ImageRequestBuilder> {

    @CheckResult
    @NonNull
    public static ImageRequestBuilder fromInput(@NonNull DiskCacheStrategy input) {
        // Sets only the policy for how data and resources are kept in Glide's disk cache.
        return new ImageRequestBuilder().diskCacheStrategy(input);
    }

    @CheckResult
    @NonNull
    public static ImageRequestBuilder fromClass(@NonNull Class<?> resourceClass) {
        // Restricts decoding to resources of the given class.
        return new ImageRequestBuilder().decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public static ImageRequestBuilder fromOptions(@NonNull Key key) {
        // The signature key becomes part of the cache key, so a different key keeps cached entries
        // from being reused.
        return new ImageRequestBuilder().signature(key);
    }
}
