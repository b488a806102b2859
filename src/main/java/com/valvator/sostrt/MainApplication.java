package com.valvator.sostrt;

import androidx.multidex.MultiDexApplication;

import unnamed.AnalyticsReporter;
import unnamed.CrashReporter;
import unnamed.SdkKeyProvider;
import unnamed.SdkInitializer;

/**
 * Extends MultiDexApplication so the app can run with more than one dex file on platforms without
 * native multidex support.
 */
public class MainApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        // Must run first so the base class finishes its setup before any reporter or key provider
        // touches this context.
        super.onCreate();

        if (SdkInitializer.isAllowed(this)) {
            SdkKeyProvider.INSTANCE.init(this);
            CrashReporter.INSTANCE.start(this);
            registerActivityLifecycleCallbacks(new ActivityTracker().callbacks);

            // Analytics learns the outcome either way: ready only when the startup check passed
            // and the other services were started.
            AnalyticsReporter.setReady(this, Boolean.TRUE);
        } else {
            AnalyticsReporter.setReady(this, Boolean.FALSE);
        }
    }
}
