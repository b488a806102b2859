// Stand-in for a class of AppLovin's embedded player (obfuscated, not served here) and its exception b: no member is called.
package com.applovin.impl;

public final class r4 {
    public static final class b extends Exception {
    }
}
