// Stand-in for an extractor of AppLovin's ExoPlayer copy (not served here); no member is called.
package com.applovin.impl;

public class ii implements j8 {
}
