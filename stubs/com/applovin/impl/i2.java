// Stand-in for a class of AppLovin's SDK (obfuscated, not served here) and its nested type f: no member is called.
package com.applovin.impl;

public final class i2 {
    public interface f {
    }
}
