/*
 * Buffers analytics events in an EventStorage and uploads them in batches through MetricsRequest.
 * postEvent moves each event onto AsyncExecutor, where it is saved and a flush is attempted; an
 * event that cannot be saved is sent on its own. Each send, and each flush that sends nothing,
 * arms a timer that runs flush again after the configured interval, so stored rows keep draining.
 * ResponseHandler closes the loop: rows from a successful request are deleted, and rows from a
 * failed one are restored in storage.
 */
package io.bidmachine.analytics.tracker;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.AsyncExecutor;
import io.bidmachine.analytics.Utils;
import io.bidmachine.analytics.entity.Event;
import io.bidmachine.analytics.entity.MetricEvent;
import io.bidmachine.analytics.tracker.network.FailureListener;
import io.bidmachine.analytics.tracker.network.MetricsRequest;
import io.bidmachine.analytics.tracker.network.SuccessListener;
import io.bidmachine.analytics.tracker.storage.EventStorage;

import java.util.ArrayList;
import java.util.List;

class EventDispatcher {
    @NonNull
    private final AnalyticsConfig config;
    @NonNull
    private final EventStorage storage;
    @NonNull
    private final ResponseHandler handler;
    @NonNull
    private final Runnable flushTask = this::flush;

    EventDispatcher(@NonNull AnalyticsConfig config, @NonNull EventStorage storage) {
        this.config = config;
        this.storage = storage;
        this.handler = new ResponseHandler(storage);
        // On creation, rows left in storage are retried off the calling thread before any new
        // event arrives.
        AsyncExecutor.execute(this::sendStored);
    }

    private void flush() {
        // With minRows 0, any non-empty read is sent, so timer-driven flushes drain whatever is
        // stored.
        flushBatch(0);
    }

    private void scheduleFlush() {
        AsyncExecutor.schedule(flushTask, config.getIntervalMs());
    }

    @WorkerThread
    private void sendStored() {
        try {
            // Passing the stored row count as minRows means a send happens only when the read
            // returns at least that many rows; for example, 3 stored and 3 read sends, while an
            // empty store just arms the timer.
            flushBatch(storage.count());
        } catch (Throwable ignored) {}
    }

    private void handleEvent(Event e) {
        enqueueEvent(e);
    }

    @WorkerThread
    private boolean saveEvent(@NonNull MetricEvent e) {
        return storage.save(e);
    }

    @WorkerThread
    private synchronized void enqueueEvent(@NonNull Event e) {
        try {
            MetricEvent entry = new MetricEvent(config.getContext(), e);
            boolean stored = saveEvent(entry);
            if (stored) {
                // Waits for a full batch: with a batch size of 10 and 7 rows read, nothing is sent
                // and the timer is armed instead.
                flushBatch(config.getEventBatchSize());
            } else {
                // An event that could not be stored is still delivered, wrapped as a one-item
                // list.
                sendOne(entry);
            }
        } catch (Throwable ignored) {}
    }

    @WorkerThread
    private void sendOne(@NonNull MetricEvent e) {
        List<MetricEvent> singleEvent = new ArrayList<>();
        singleEvent.add(e);
        sendBatches(singleEvent);
    }

    void postEvent(@NonNull Event e) {
        AsyncExecutor.execute(() -> handleEvent(e));
    }

    @WorkerThread
    private void sendBatches(@NonNull List<MetricEvent> events) {
        // Utils.split cuts the list into parts of at most getEventBatchMaxSize entries, and each
        // part gets its own request.
        for (List<MetricEvent> part : Utils.split(events, config.getEventBatchMaxSize())) {
            // Rows are marked before the request starts, so the later callback deletes or restores
            // that same part.
            storage.markSending(part);
            new MetricsRequest(config.getRequestUrl(), part)
                    .setSuccessListener(handler)
                    .setFailureListener(handler)
                    .execute();
        }
        scheduleFlush();
    }

    // Sends the stored events only when at least minRows are available, otherwise reschedules.
    @WorkerThread
    private void flushBatch(int minRows) {
        try {
            List<MetricEvent> events = storage.getEvents(config.getEventBatchMaxSize());
            int count = events.size();
            if (count > 0 && count >= minRows) {
                sendBatches(events);
            } else {
                scheduleFlush();
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Runs on the network executor's thread when a request ends, so it hands the storage update to
     * AsyncExecutor instead of doing it there.
     */
    private static final class ResponseHandler implements SuccessListener<MetricsRequest>, FailureListener<MetricsRequest> {
        @NonNull
        private final EventStorage storage;

        private ResponseHandler(@NonNull EventStorage storage) {
            this.storage = storage;
        }

        @Override
        public void onSuccess(@NonNull MetricsRequest r) {
            handleSuccess(r);
        }

        @Override
        public void onFailure(@NonNull MetricsRequest r) {
            handleFailure(r);
        }

        public void handleSuccess(@NonNull MetricsRequest request) {
            AsyncExecutor.execute(() -> deleteSent(request));
        }

        public void handleFailure(@NonNull MetricsRequest request) {
            AsyncExecutor.execute(() -> restoreFailed(request));
        }

        private void deleteSent(MetricsRequest request) {
            try {
                storage.delete(request.getEntries());
            } catch (Throwable ignored) {}
        }

        private void restoreFailed(MetricsRequest request) {
            try {
                storage.restore(request.getEntries());
            } catch (Throwable ignored) {}
        }
    }
}
