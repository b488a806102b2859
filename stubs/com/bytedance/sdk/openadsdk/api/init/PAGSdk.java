// Stand-in for Pangle's SDK entry (not served here), with only the members the app calls.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import stubs.ads.PlaceholderAd;

/**
 * {@link #init} always succeeds: it keeps the application context (the native ads' views are made
 * with it) and posts {@code success()} to the main thread.
 */
public class PAGSdk {
    /** The stand-in's version, not a real SDK release. */
    public static final String VERSION = "7.0.0.0-standin";

    private static Context appContext;

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        appContext = context.getApplicationContext();
        PlaceholderAd.post(callback::success);
    }

    public static String getSDKVersion() {
        return VERSION;
    }

    /** The context init was given (application), or null before init. Not a Pangle member. */
    public static Context context() {
        return appContext;
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }
}
