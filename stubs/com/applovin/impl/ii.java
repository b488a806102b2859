// Stand-in for an extractor of AppLovin's embedded player (obfuscated, not served here): y7sP makes the extractors of its format, one new ii.
package com.applovin.impl;

public final class ii implements j8 {
    public static j8[] y7sP() {
        return new j8[] {new ii()};
    }
}
