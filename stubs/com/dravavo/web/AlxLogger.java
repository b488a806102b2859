// Stand-in for AlgoriX's logger (not served here): writes to the Android log under the caller's tag.
package com.dravavo.web;

import android.util.Log;

import com.dravavo.base.AlxLogLevel;

public final class AlxLogger {
    private AlxLogger() {
    }

    public static void info(AlxLogLevel level, String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(AlxLogLevel level, String tag, String message) {
        Log.e(tag, message);
    }

    public static void logException(AlxLogLevel level, String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
