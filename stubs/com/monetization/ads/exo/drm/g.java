// Stand-in for a type of Yandex's embedded player (obfuscated, not served here): its nested type b and that type's shared instance a.
package com.monetization.ads.exo.drm;

public interface g {
    interface b {
        b a = new b() {
        };
    }
}
