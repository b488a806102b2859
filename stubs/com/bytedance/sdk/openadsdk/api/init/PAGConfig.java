// Stand-in for Pangle's SDK config (not served here), with only the members the app calls.
package com.bytedance.sdk.openadsdk.api.init;

/** The stand-in's SDK needs none of these values, so nothing is kept. */
public class PAGConfig {
    private PAGConfig() {}

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig();
        }
    }
}
