// Stand-in for Mintegral's native frame (not served here), with only the members the app calls (none: the type only).
package com.mbridge.msdk.out;

public class Frame {
}
