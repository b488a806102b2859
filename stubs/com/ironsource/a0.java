// Stand-in for a configuration type of ironSource's SDK (obfuscated, not served here): no member is called.
package com.ironsource;

public class a0 {
}
