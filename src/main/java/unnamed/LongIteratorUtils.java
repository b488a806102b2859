/*
 * Static helpers over a long iterator that box the next value or drain the remaining values into a
 * consumer.
 */
package unnamed;

import com.smaato.sdk.core.util.LongConsumer;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.PrimitiveIterator;
import com.smaato.sdk.core.util.fi.Consumer;

public final class LongIteratorUtils {

    public static Object nextBoxed(PrimitiveIterator.OfLong ofLong) {
        return ofLong.next();
    }

    public static Long nextLongBoxed(PrimitiveIterator.OfLong ofLong) {
        return Long.valueOf(ofLong.nextLong());
    }

    public static void forEachRemainingUnchecked(PrimitiveIterator.OfLong ofLong, Object obj) {
        // The cast throws ClassCastException if obj is not a LongConsumer.
        ofLong.forEachRemaining((LongConsumer) obj);
    }

    public static void forEachRemainingWith(PrimitiveIterator.OfLong ofLong, Consumer consumer) {
        // A LongConsumer is used directly; any other Consumer is null-checked and wrapped in
        // ConsumerLongAdapter before iteration.
        if (consumer instanceof LongConsumer) {
            ofLong.forEachRemaining((LongConsumer) consumer);
        } else {
            Objects.requireNonNull(consumer);
            java.util.Objects.requireNonNull(consumer);
            ofLong.forEachRemaining(new ConsumerLongAdapter(consumer));
        }
    }

    public static void forEachLongRemaining(PrimitiveIterator.OfLong ofLong, LongConsumer longConsumer) {
        Objects.requireNonNull(longConsumer);
        // Pulls values with nextLong until hasNext is false, so an exhausted iterator calls the
        // consumer zero times.
        while (ofLong.hasNext()) {
            longConsumer.accept(ofLong.nextLong());
        }
    }
}
