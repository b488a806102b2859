package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Available ad formats.
 */

public enum AdFormat {

    /**
     * Inline.
     */
    Inline("inline"),

    /**
     * Interstitial.
     */
    Interstitial("interstitial");

    /**
     * Text form of the format: "inline" or "interstitial".
     */
    @NotNull
    public final String value;

    /**
     * Creates an {@link AdFormat}.
     *
     * @param value Text value of the format.
     */
    AdFormat(String value) {
        this.value = value;
    }

    /**
     * Returns all available ad formats.
     */
    public static final AdFormat[] all() {
        // Builds a new array on each call, so callers may modify it.
        return new AdFormat[] {
            Inline,
            Interstitial
        };
    }

    /**
     * Returns a text value of the format.
     */
    @NotNull
    public final String getValue() {
        return value;
    }
}
