// Stand-in for the extractor type of AppLovin's ExoPlayer copy (not served here); no member is called.
package com.applovin.impl;

public interface j8 {
}
