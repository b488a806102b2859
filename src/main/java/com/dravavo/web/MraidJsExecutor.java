/*
 * Turns native events (position, size, volume, readiness, state) into MRAID JavaScript calls. Each
 * call is posted to the web view as a javascript: URL through ScriptRunnable, which loads it on
 * the view's thread. There are two paths: executeScript runs a call only while mraid exists and is
 * neither loading nor hidden, while evaluateMraidScript only needs mraid to exist. The state field
 * mirrors the last state set locally, so setState can skip repeats.
 */
package com.dravavo.web;

import android.graphics.Rect;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dravavo.base.AlxLogLevel;
import com.dravavo.widget.DravaVoWebView;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class MraidJsExecutor {

    private static final String TAG = "AlxMraidJSExecutor";

    private DravaVoWebView webView;
    /**
     * Null until markLoading, notifyReady or setState sets it; it is read only to suppress
     * repeated onStateChange calls.
     */
    private String state;

    public MraidJsExecutor(DravaVoWebView webView) {
        this.webView = webView;
    }

    public void nativeCallComplete() {
        evaluateMraidScript("mraid.nativeCallComplete();");
    }

    public void notifySizeChange(Rect currentPosition) {
        try {
            // Locale.US keeps the digits ASCII, so a 320x50 rect gives "mraid.onSizeChange(320,
            // 50);". The JS guard drops it while mraid is loading or hidden.
            final String result = String.format(Locale.US,
                    "mraid.onSizeChange(%d, %d);",
                    currentPosition.width(),
                    currentPosition.height());
            executeScript(result);
        } catch (Exception e) {
            AlxLogger.logException(AlxLogLevel.MARK, TAG, e);
        }
    }

    public void notifyAudioVolumeChange(Float volume) {
        try {
            // Uses the ungated path, so volume reaches mraid in any state; 0.5f is written as
            // "0.5", and a null volume is concatenated as "null".
            evaluateMraidScript("mraid.onAudioVolumeChange(" + volume + ");");
        } catch (Exception e) {
            AlxLogger.logException(AlxLogLevel.MARK, TAG, e);
        }
    }

    /**
     * Runs the script only when mraid is present and not in the loading or hidden state.
     */
    public void executeScript(final String script) {
        // An empty script or a null view is ignored without logging, unlike evaluateMraidScript.
        if (!TextUtils.isEmpty(script) && webView!=null) {
            AlxLogger.info(AlxLogLevel.MARK, TAG, script);
            try {
                final String mraidScript = "javascript:" +
                        " if (window.mraid && (window.mraid.getState() != 'loading' ) && " +
                        "( window.mraid.getState() != 'hidden') ) { " + script + " }";
                // Posting defers loadUrl to the view's message queue rather than calling into the
                // WebView from the caller's thread.
                webView.post(new ScriptRunnable(webView, mraidScript));
            } catch (Exception e) {
                AlxLogger.logException(AlxLogLevel.MARK, TAG, e);
            }
        }
    }

    @Deprecated
    public void notifyViewableChange(boolean isViewable) {
        try {
            final String result = String.format("mraid.onViewableChange(%1$b);", isViewable);
            executeScript(result);
        } catch (Exception e) {
            AlxLogger.logException(AlxLogLevel.MARK, TAG, e);
        }
    }

    public void notifyReady() {
        // Sets the state to default without sending onStateChange, so a later setState("default")
        // sends nothing.
        state = "default";
        evaluateMraidScript("mraid.onReady();");
    }

    public void updateCurrentPosition(Rect currentPosition) {
        try {
            // Width and height come from right minus left and bottom minus top, so Rect(10, 20,
            // 330, 70) gives "mraid.setCurrentPosition(10, 20, 320, 50);".
            final String result = String.format(Locale.US,
                    "mraid.setCurrentPosition(%d, %d, %d, %d);",
                    currentPosition.left,
                    currentPosition.top,
                    currentPosition.width(),
                    currentPosition.height());
            executeScript(result);
        } catch (Exception e) {
            AlxLogger.logException(AlxLogLevel.MARK, TAG, e);
        }
    }

    void evaluateMraidScript(final String script) {
        if (webView != null && !TextUtils.isEmpty(script)) {
            AlxLogger.info(AlxLogLevel.MARK, TAG, script);
            try {
                // Only window.mraid is required, so, unlike executeScript, these calls also reach
                // mraid in the loading and hidden states.
                final String mraidScript = "javascript: if (window.mraid)" + " { " + script + " }";
                webView.post(new ScriptRunnable(webView, mraidScript));
            } catch (Exception e) {
                AlxLogger.logException(AlxLogLevel.MARK, TAG, e);
            }
        } else {
            AlxLogger.info(AlxLogLevel.MARK, TAG, "evaluateMraidScript failure. webView is null");
        }
    }

    public void markLoading() {
        // Records loading locally without telling mraid, so a following setState("loading") is
        // skipped.
        state = "loading";
    }

    public void updateDefaultPosition(Rect defaultPosition) {
        try {
            final String result = String.format(Locale.US,
                    "mraid.setDefaultPosition(%d, %d, %d, %d);",
                    defaultPosition.left,
                    defaultPosition.top,
                    defaultPosition.width(),
                    defaultPosition.height());
            executeScript(result);
        } catch (Exception e) {
            AlxLogger.logException(AlxLogLevel.MARK, TAG, e);
        }
    }

    public void evaluateScript(String script) {
        // Public entry to the ungated path: the caller's script runs whenever window.mraid exists.
        evaluateMraidScript(script);
    }

    public void updateMaxSize(Rect maxSize) {
        try {
            final String result = String.format(Locale.US, "mraid.setMaxSize(%d, %d);",
                    maxSize.width(),
                    maxSize.height());
            executeScript(result);
        } catch (Exception e) {
            AlxLogger.logException(AlxLogLevel.MARK, TAG, e);
        }
    }

    public void setState(String state) {
        try {
            // TextUtils.equals treats two nulls as equal, and calling setState("expanded") twice
            // sends onStateChange('expanded') only once.
            if (!TextUtils.equals(state, this.state)) {
                this.state = state;
                final String result = String.format("mraid.onStateChange('%1$s');", state);
                evaluateMraidScript(result);
            }
        } catch (Exception e) {
            AlxLogger.logException(AlxLogLevel.MARK, TAG, e);
        }
    }

    static class ScriptRunnable implements Runnable {

        private static final String TAG = ScriptRunnable.class.getSimpleName();
        private final String script;
        /**
         * A weak reference lets the view be collected while the runnable waits in the queue; run
         * then logs an error instead of loading the script.
         */
        private final WeakReference<WebView> viewRef;

        ScriptRunnable(final WebView view, final String script) {
            viewRef = new WeakReference<WebView>(view);
            this.script = script;
        }

        @Override
        public void run() {
            try {
                final WebView view = viewRef.get();
                if (view != null) {
                    view.loadUrl(script);
                } else {
                    AlxLogger.error(AlxLogLevel.MARK, TAG, "Failed to evaluate script. WebView is null");
                }
            } catch (Exception e) {
                AlxLogger.logException(AlxLogLevel.MARK, TAG, e);
            }
        }
    }

    public void updateScreenSize(Rect screenSize) {
        try {
            // Only the size is sent, so a screen Rect(0, 0, 1080, 1920) becomes
            // "mraid.setScreenSize(1080, 1920);" and only reaches mraid outside the loading and
            // hidden states.
            final String result = String.format(Locale.US, "mraid.setScreenSize(%d, %d);",
                    screenSize.width(),
                    screenSize.height());
            executeScript(result);
        } catch (Exception e) {
            AlxLogger.logException(AlxLogLevel.MARK, TAG, e);
        }
    }
}
