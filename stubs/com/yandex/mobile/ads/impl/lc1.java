// Stand-in for a type of Yandex's ad SDK (obfuscated, not served here): no member is called.
package com.yandex.mobile.ads.impl;

public class lc1 {
}
