/*
 * A future that is both a ScheduledFuture, with a delay, and a Guava ListenableFuture, which
 * accepts completion listeners.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledFuture;

public interface ScheduledResultFuture<V> extends ScheduledFuture<V>, ListenableFuture<V> {
}
