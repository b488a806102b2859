// Stand-in for the extractor type of AppLovin's embedded player (obfuscated, not served here): no member is called.
package com.applovin.impl;

public interface j8 {
}
