// Stand-in for the processed VAST ad of explorestack's IAB library (not served here); only the type is named.
package com.explorestack.iab.vast.processor;

public class VastAd {
}
