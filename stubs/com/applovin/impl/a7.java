// Stand-in for a type of AppLovin's embedded player (obfuscated, not served here): its nested type b and that type's shared instance a.
package com.applovin.impl;

public interface a7 {
    interface b {
        b a = new b() {
        };
    }
}
