/*
 * Operations on URL strings: normalizing one, checking whether one is supported (null allowed),
 * and matching a URL against a map of headers.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public interface StringTransformer {
    @NonNull
    String normalize(@NonNull String url);

    boolean isSupported(@Nullable String url);

    boolean matchesHeaders(@NonNull String url,
                                  @NonNull Map<String, String> headers);
}
