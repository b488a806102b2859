/*
 * Combines two int consumers: chain wraps them in an IntConsumerPair, and acceptBoth passes one
 * int to each in order.
 */
package unnamed;

import com.smaato.sdk.core.util.IntConsumer;
import com.smaato.sdk.core.util.Objects;

public final class IntConsumerUtils {

    public static IntConsumer chain(final IntConsumer first, final IntConsumer second) {
        Objects.requireNonNull(second);
        return new IntConsumerPair(first, second);
    }

    public static void acceptBoth(IntConsumer consumer, IntConsumer other, int i) {
        consumer.accept(i);
        other.accept(i);
    }
}
