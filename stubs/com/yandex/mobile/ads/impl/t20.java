// Stand-in for an exception of Yandex's ad SDK (obfuscated, not served here): no member is called.
package com.yandex.mobile.ads.impl;

public class t20 extends Exception {
}
