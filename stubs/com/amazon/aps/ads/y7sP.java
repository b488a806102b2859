// Stand-in for an ad type of Amazon APS (obfuscated, not served here): no member is called.
package com.amazon.aps.ads;

public class y7sP {
}
