// Stand-in for a class of AppLovin's SDK (obfuscated, not served here): no member is called.
package com.applovin.impl;

public class a8 {
}
