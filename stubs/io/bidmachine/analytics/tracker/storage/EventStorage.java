// Stand-in for BidMachine's analytics event store (not served here): stored events wait, are marked while they are being sent, and are deleted when sent or put back in line when the send fails.
package io.bidmachine.analytics.tracker.storage;

import io.bidmachine.analytics.entity.MetricEvent;

import java.util.List;

public interface EventStorage {
    /** How many events wait to be sent. */
    int count();

    boolean save(MetricEvent event);

    /** At most [max] waiting events, oldest first. */
    List<MetricEvent> getEvents(int max);

    void markSending(List<MetricEvent> events);

    void delete(List<MetricEvent> events);

    void restore(List<MetricEvent> events);
}
