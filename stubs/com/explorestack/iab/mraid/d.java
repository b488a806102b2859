// Stand-in for the MRAID view type of explorestack's IAB library (not served here); only the type is named.
package com.explorestack.iab.mraid;

public class d {
}
