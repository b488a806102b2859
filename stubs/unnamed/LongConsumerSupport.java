// Stand-in for the defaults of Smaato's long consumer (not in this source): andThen pairs two consumers, acceptBoth hands a value to both in order.
package unnamed;

import com.smaato.sdk.core.util.LongConsumer;
import com.smaato.sdk.core.util.Objects;

public final class LongConsumerSupport {
    public static LongConsumer andThen(LongConsumer first, LongConsumer second) {
        Objects.requireNonNull(second);
        return new LongConsumerPair(first, second);
    }

    public static void acceptBoth(LongConsumer first, LongConsumer second, long value) {
        first.accept(value);
        second.accept(value);
    }
}
