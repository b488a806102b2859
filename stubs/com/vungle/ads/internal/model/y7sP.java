// Stand-in for Vungle's advertisement model (obfuscated, not served here): no member is called.
package com.vungle.ads.internal.model;

public class y7sP {
}
