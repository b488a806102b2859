// Stand-in for a type of AppLovin's embedded player (obfuscated, not served here): no member is called.
package com.applovin.impl;

public class ah {
}
