// Stand-in for Smaato's primitive iterators (not served here): the long iterator, whose defaults are LongIteratorUtils' as the SDK's are.
package com.smaato.sdk.core.util;

import java.util.Iterator;

import unnamed.LongIteratorUtils;

public interface PrimitiveIterator {
    interface OfLong extends Iterator<Long> {
        long nextLong();

        default Long next() {
            return LongIteratorUtils.nextLongBoxed(this);
        }

        default void forEachRemaining(LongConsumer action) {
            LongIteratorUtils.forEachLongRemaining(this, action);
        }
    }
}
