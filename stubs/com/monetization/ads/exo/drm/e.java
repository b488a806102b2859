// Stand-in for a type of Yandex's embedded player (obfuscated, not served here): the two calls DrmSessionSwapper2 makes on it.
package com.monetization.ads.exo.drm;

public interface e {
    void a(Object eventDispatcher);

    void b(Object eventDispatcher);
}
