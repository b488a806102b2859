// Stand-in for Smaato's int consumer (not served here): accept, and andThen through IntConsumerUtils as the SDK's default does.
package com.smaato.sdk.core.util;

import unnamed.IntConsumerUtils;

public interface IntConsumer {
    void accept(int value);

    default IntConsumer andThen(IntConsumer after) {
        return IntConsumerUtils.chain(this, after);
    }
}
