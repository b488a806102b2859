// Stand-in for a type of Yandex's ad SDK (obfuscated, not served here) and its nested type a: no member is called.
package com.yandex.mobile.ads.impl;

public class ur0 {
    public static class a {
    }
}
