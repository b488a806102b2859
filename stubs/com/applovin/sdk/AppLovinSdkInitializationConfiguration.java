// Stand-in for AppLovin MAX's SDK initialization configuration (not served here), with only the members the app calls.
package com.applovin.sdk;

import android.content.Context;

/** The stand-in's SDK needs none of these values, so nothing is kept. */
public class AppLovinSdkInitializationConfiguration {
    private AppLovinSdkInitializationConfiguration() {}

    public static Builder builder(String sdkKey, Context context) {
        return new Builder();
    }

    public static class Builder {
        Builder() {}

        public Builder setMediationProvider(String mediationProvider) {
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration();
        }
    }
}
