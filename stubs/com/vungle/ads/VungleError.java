// Stand-in for Vungle's error (not served here): no member is called.
package com.vungle.ads;

public class VungleError extends Exception {
}
