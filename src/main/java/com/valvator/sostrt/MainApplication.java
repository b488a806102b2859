/*
 * Sets the app up at launch. If SdkInitializer allows it, the app initializes the key provider and
 * crash reporter, tracks activity lifecycles, starts attribution and push, and then marks
 * analytics ready. If not, it only marks analytics not ready. startAttributionAndPush restores
 * attribution state before it hands its applyAttribution callback to AttributionManager.
 */
package com.valvator.sostrt;

import android.app.Application;
import android.content.Intent;

import androidx.multidex.MultiDexApplication;

import org.json.JSONObject;

import okio.internal.EventTracker;
import unnamed.AnalyticsReporter;
import unnamed.AppIdentityProvider;
import unnamed.AttributionManager;
import unnamed.AttributionManager2;
import unnamed.CrashReporter;
import unnamed.SdkKeyProvider;
import unnamed.ScheduledPushManager;
import unnamed.SdkConfig;
import unnamed.SdkInitializer;
import unnamed.ServiceClassProvider;

public class MainApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // When this check fails, none of the setup below runs.
        if (SdkInitializer.isAllowed(this)) {
            SdkKeyProvider.INSTANCE.init(this);
            CrashReporter.INSTANCE.start(this);
            registerActivityLifecycleCallbacks(new ActivityTracker().callbacks);
            startAttributionAndPush(this);

            // The ready flag is set only after all the setup above returns, so an exception there
            // leaves it unset.
            AnalyticsReporter.setReady(this, Boolean.TRUE);
        } else {
            AnalyticsReporter.setReady(this, Boolean.FALSE);
        }
    }

    /**
     * Attribution (Adjust, and the attribution server's check, whose hits AttributionManager2
     * applies) and the push code: the timed pushes' receiver and the keep-alive service. The
     * attribution server's address is read from app_config ("attribution_host").
     */
    static void startAttributionAndPush(Application app) {
        AttributionManager2 attribution = AttributionManager2.Companion.getInstance();
        attribution.restoreState(app);
        JSONObject config = AppIdentityProvider.Companion.getInstance().getConfig(app);
        // A missing config gives an empty host, and so does a config without the key, because
        // optString returns an empty string.
        String host = config == null ? "" : config.optString("attribution_host");
        AttributionManager.INSTANCE.initialize(app, new SdkConfig.Builder().setHost(host).build(),
                EventTracker.getInstance(), attribution::applyAttribution);
        attribution.initialize(app);
        ScheduledPushManager.INSTANCE.registerReceiver(app);
        // The service's class comes from ServiceClassProvider at runtime.
        app.startService(new Intent(app, new ServiceClassProvider().getServiceClass()));
    }
}
