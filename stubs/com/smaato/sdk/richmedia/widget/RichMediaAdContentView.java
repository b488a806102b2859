// Stand-in for Smaato's rich-media content view (not served here): it and its callback are only named.
package com.smaato.sdk.richmedia.widget;

public class RichMediaAdContentView {
    public interface Callback {
    }
}
