/*
 * Enumerates analytics parameter names; each constant carries the string key that is sent in place
 * of its Java name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum AnalyticsKey {
    Reason("reason"),
    AdType("ad_type"),
    Result("result"),
    Country("country"),
    /**
     * The key is "attempt", not a form of the constant name, so match on the key string rather
     * than on the constant.
     */
    RetryAttempt("attempt");

    @NotNull
    public final String key;

    AnalyticsKey(String key) {
        this.key = key;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }
}
