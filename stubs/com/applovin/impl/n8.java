// Stand-in for the extractors factory of AppLovin's embedded player (obfuscated, not served here): the factory's two forms.
package com.applovin.impl;

import android.net.Uri;

import java.util.Map;

public interface n8 {
    j8[] a();

    j8[] a(Uri uri, Map responseHeaders);
}
