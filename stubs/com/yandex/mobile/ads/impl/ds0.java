// Stand-in for a type of Yandex's ad SDK (obfuscated, not served here) and its nested type b: no member is called.
package com.yandex.mobile.ads.impl;

public class ds0 {
    public static class b {
    }
}
