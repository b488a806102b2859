// Stand-in for a type of Yandex's embedded player (obfuscated, not served here): no member is called.
package com.monetization.ads.exo.drm;

public interface m {
}
