// Stand-in for a type of AppLovin's ExoPlayer copy (not served here); only the type is named.
package com.applovin.impl;

public interface qi {
}
