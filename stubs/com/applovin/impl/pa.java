// Stand-in for a class of AppLovin's embedded player (obfuscated, not served here) and its exception c: no member is called.
package com.applovin.impl;

public final class pa {
    public static final class c extends Exception {
    }
}
