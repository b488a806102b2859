/*
 * A LongConsumer that joins two others. accept hands both consumers and the value to
 * LongConsumerSupport.acceptBoth, and andThen passes this pair and the next consumer to
 * LongConsumerSupport to chain them.
 */
package unnamed;

import com.smaato.sdk.core.util.LongConsumer;

public final class LongConsumerPair implements LongConsumer {
    public final LongConsumer first;
    public final LongConsumer second;

    public LongConsumerPair(LongConsumer longConsumer1, LongConsumer longConsumer2) {
        this.first = longConsumer1;
        this.second = longConsumer2;
    }

    @Override
    public final void accept(long value) {
        LongConsumerSupport.acceptBoth(this.first, this.second, value);
    }

    @Override
    public LongConsumer andThen(LongConsumer longConsumer) {
        return LongConsumerSupport.andThen(this, longConsumer);
    }
}
