// Stand-in for LevelPlay's banner ad view listener (not served here): no member is called.
package com.unity3d.mediation.banner;

public interface LevelPlayBannerAdViewListener {
}
