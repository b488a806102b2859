// Stand-in for Meta Audience Network's full-screen ad (not served here): its show config and that config's builder.
package com.facebook.ads;

public interface FullScreenAd extends Ad {
    interface ShowAdConfig {
    }

    interface ShowConfigBuilder {
        ShowAdConfig build();
    }
}
