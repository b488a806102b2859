// Stand-in for a class of AppLovin's embedded player (obfuscated, not served here) and its exception a: no member is called.
package com.applovin.impl;

public final class np {
    public static final class a extends Exception {
    }
}
