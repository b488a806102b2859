package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface ScheduledResultFuture<V> extends ScheduledFuture<V>, DecodedBitmap<V> {
}
