// Stand-in for the defaults of Smaato's double consumer (not in this source): andThen hands each value to both consumers in order.
package unnamed;

import com.smaato.sdk.core.util.DoubleConsumer;
import com.smaato.sdk.core.util.Objects;

public final class DoubleConsumerDefaults {
    public static DoubleConsumer andThen(DoubleConsumer first, DoubleConsumer second) {
        Objects.requireNonNull(second);
        return value -> {
            first.accept(value);
            second.accept(value);
        };
    }
}
