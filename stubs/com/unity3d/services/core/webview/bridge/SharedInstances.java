// Stand-in for the Unity Ads SDK's shared WebView instances (not served here): the one event sender handed out to every caller.
package com.unity3d.services.core.webview.bridge;

public final class SharedInstances {
    private static final IEventSender webViewEventSender = new IEventSender() {
    };

    public static IEventSender getWebViewEventSender() {
        return webViewEventSender;
    }
}
