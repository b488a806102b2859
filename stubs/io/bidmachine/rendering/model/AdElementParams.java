// Stand-in for an ad-form element's params in BidMachine (not served here): its source, its placeholder image (Base64) and custom params.
package io.bidmachine.rendering.model;

import androidx.annotation.Nullable;

import java.util.Map;

public class AdElementParams {
    private final String source;
    private final String placeholder;
    private final Map<String, String> customParams;

    public AdElementParams(@Nullable String source, @Nullable String placeholder, Map<String, String> customParams) {
        this.source = source;
        this.placeholder = placeholder;
        this.customParams = customParams;
    }

    @Nullable
    public String getSource() {
        return source;
    }

    @Nullable
    public String getPlaceholder() {
        return placeholder;
    }

    @Nullable
    public String getCustomParam(String name) {
        return customParams.get(name);
    }
}
