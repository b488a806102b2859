// Stand-in for LevelPlay's ad info (not served here): no member is called.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
