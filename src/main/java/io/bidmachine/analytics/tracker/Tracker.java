/*
 * Process-wide entry point: init builds the event database and a single EventDispatcher the first
 * time it is called, and track forwards events to that dispatcher.
 */
package io.bidmachine.analytics.tracker;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.entity.Event;
import io.bidmachine.analytics.tracker.storage.db.EventDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public class Tracker {
    @NonNull
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static EventDispatcher instance;

    public static void init(@NonNull Context context, @NonNull AnalyticsConfig config) {
        // compareAndSet lets only the first caller initialize; later calls are ignored, even with
        // a different config.
        if (initialized.compareAndSet(false, true)) {
            EventDatabase db = new EventDatabase(context);
            db.prepare();
            instance = new EventDispatcher(config, db);
        }
    }

    public static void track(@NonNull Event e) {
        EventDispatcher dispatcher = instance;
        // Events tracked before init are dropped.
        if (dispatcher != null) {
            dispatcher.postEvent(e);
        }
    }
}
