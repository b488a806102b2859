// Stand-in for the Unity Ads SDK's WebView event sender (not served here): the type its service registry's closures resolve.
package com.unity3d.services.core.webview.bridge;

public interface IEventSender {
}
