// Stand-in for Smaato's long consumer (not served here): accept, and andThen through LongConsumerSupport as the SDK's default does.
package com.smaato.sdk.core.util;

import unnamed.LongConsumerSupport;

public interface LongConsumer {
    void accept(long value);

    default LongConsumer andThen(LongConsumer after) {
        return LongConsumerSupport.andThen(this, after);
    }
}
