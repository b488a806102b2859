// Stand-in for a type of AppLovin's embedded player (obfuscated, not served here) and its nested type a: no member is called.
package com.applovin.impl;

public interface ae {
    final class a {
    }
}
