// Stand-in for an ad unit type of ironSource's SDK (obfuscated, not served here): no member is called.
package com.ironsource;

public class f2<A, B> {
}
