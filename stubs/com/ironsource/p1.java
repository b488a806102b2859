// Stand-in for an ad unit callback type of ironSource's SDK (obfuscated, not served here): no member is called.
package com.ironsource;

public interface p1 {
}
