// Stand-in for the sample output of AppLovin's embedded player (obfuscated, not served here): the two forms SampleStreamUtil forwards to.
package com.applovin.impl;

public interface qo {
    void a(ah data, int length, int sampleDataPart);

    int a(f5 input, int length, boolean allowEndOfInput, int sampleDataPart);
}
