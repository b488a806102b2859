// Stand-in for a type of AppLovin's embedded player (obfuscated, not served here): the two calls AudioPlayerSwapper makes on it.
package com.applovin.impl;

public interface y6 {
    void a(z6.a eventDispatcher);

    void b(z6.a eventDispatcher);
}
