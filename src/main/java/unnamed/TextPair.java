/*
 * Immutable pair of an optional title and an optional subtitle, and either one may be null.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class TextPair {
    @Nullable public final String title;
    @Nullable public final String subtitle;

    public TextPair(
            @Nullable String title,
            @Nullable String subtitle
    ) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
