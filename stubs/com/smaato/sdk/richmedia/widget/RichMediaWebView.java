// Stand-in for Smaato's rich-media web view (not served here): only named.
package com.smaato.sdk.richmedia.widget;

public class RichMediaWebView {
}
