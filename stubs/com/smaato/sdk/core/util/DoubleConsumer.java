// Stand-in for Smaato's double consumer (not served here): accept, and andThen through DoubleConsumerDefaults as the SDK's default does.
package com.smaato.sdk.core.util;

import unnamed.DoubleConsumerDefaults;

public interface DoubleConsumer {
    void accept(double value);

    default DoubleConsumer andThen(DoubleConsumer after) {
        return DoubleConsumerDefaults.andThen(this, after);
    }
}
