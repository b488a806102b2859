// Stand-in for BidMachine's analytics helpers (not served here): splitting a list into parts, a protobuf timestamp from milliseconds, quiet flush and close.
package io.bidmachine.analytics;

import androidx.annotation.Nullable;

import com.google.protobuf.Timestamp;

import java.io.Closeable;
import java.io.Flushable;
import java.util.ArrayList;
import java.util.List;

public final class Utils {
    private Utils() {
    }

    /** [list] in consecutive parts of at most [size] items. */
    public static <T> List<List<T>> split(List<T> list, int size) {
        List<List<T>> parts = new ArrayList<>();
        for (int from = 0; from < list.size(); from += size) {
            parts.add(new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        }
        return parts;
    }

    public static Timestamp msToTimestamp(long ms) {
        return Timestamp.newBuilder().setSeconds(ms / 1000).setNanos((int) (ms % 1000) * 1_000_000).build();
    }

    public static void flush(@Nullable Flushable flushable) {
        try {
            if (flushable != null) {
                flushable.flush();
            }
        } catch (Exception ignored) {
        }
    }

    public static void close(@Nullable Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }
}
