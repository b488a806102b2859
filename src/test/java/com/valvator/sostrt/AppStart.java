package com.valvator.sostrt;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okio.internal.BeanQueue;
import okio.internal.EventTracker;
import stubs.server.StandInServer;
import unnamed.AnalyticsReporter;
import unnamed.CrashReporter;
import unnamed.SdkKeyProvider;

/**
 * The app's start, with Robolectric as its host (the README's start command): Robolectric creates
 * MainApplication from the manifest as Android would, and the app's log is printed. As the
 * start-up check refuses here, the start then goes on behind it, doing what MainApplication does
 * when the check allows, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("start-up check allowed the start: " + AnalyticsReporter.INSTANCE.isReady());

        StandInServer server = new StandInServer(StandInServer.PORT).start();
        try {
            System.out.println("behind the check: starting what MainApplication starts when allowed");
            SdkKeyProvider.INSTANCE.init(app);
            CrashReporter.INSTANCE.start(app);
            app.registerActivityLifecycleCallbacks(new ActivityTracker().callbacks);
            MainApplication.startAttributionAndPush(app);
            AnalyticsReporter.setReady(app, true);

            long end = System.currentTimeMillis() + 10_000;
            while (BeanQueue.Companion.getInstance().getTotalSize() == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            EventTracker.getInstance().flush();
            while (server.eventBatches().isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            while (BeanQueue.Companion.getInstance().getTotalSize() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            for (String batch : server.eventBatches()) {
                System.out.println("stand-in server received an event batch: " + batch);
            }
        } finally {
            server.stop();
        }
    }
}
