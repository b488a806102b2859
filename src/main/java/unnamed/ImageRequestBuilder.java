package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public class ImageRequestBuilder extends RequestSettings<ImageRequestBuilder> {

    @CheckResult
    @NonNull
    public static ImageRequestBuilder fromInput(@NonNull RequestInput input) {
        return new ImageRequestBuilder().setInput(input);
    }

    @CheckResult
    @NonNull
    public static ImageRequestBuilder fromClass(@NonNull Class<?> resourceClass) {
        return new ImageRequestBuilder().setResourceClass(resourceClass);
    }

    @CheckResult
    @NonNull
    public static ImageRequestBuilder fromOptions(@NonNull Key2 key) {
        return new ImageRequestBuilder().setKey(key);
    }
}
