// Stand-in for the extractors factory of AppLovin's ExoPlayer copy (not served here): the extractors it makes.
package com.applovin.impl;

import android.net.Uri;

import java.util.Map;

public interface n8 {
    j8[] a();

    /** The extractors for a URI and its response headers: by default those of a(). */
    default j8[] a(Uri uri, Map<String, java.util.List<String>> responseHeaders) {
        return a();
    }
}
