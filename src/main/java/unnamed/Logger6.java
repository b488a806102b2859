/*
 * Formats tagged log messages and routes each one to logcat, when its level reaches the threshold,
 * and to every registered listener. The public entry points choose a Level and call logMessage.
 * logMessage builds the text once through createMessage and then sends it to one or both sinks.
 * The threshold is static and shared by all instances, while the listener list and the logcat tag
 * belong to each instance.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Logger that writes to logcat and forwards messages to registered listeners.
 */
public class Logger6 {

    @Nullable
    private static Level logLevel = Level.error;
    @NonNull
    private final String tag;
    @NonNull
    private final List<LogListener> listeners;

    public Logger6(@NonNull String tag) {
        this.tag = tag;
        // A copy-on-write list lets sendToListeners iterate without locking, even if the list
        // changes on another thread.
        listeners = new CopyOnWriteArrayList<>();
    }

    private boolean hasListeners() {
        return !listeners.isEmpty();
    }

    private void logMessage(@NonNull Level level,
                            @NonNull String tag,
                            @Nullable String message,
                            @Nullable Object... args) {
        // Null or empty messages are dropped before any level check or formatting.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        boolean shouldLogToLogcat = shouldLogToLogcat(level);
        boolean shouldSendToListeners = hasListeners();
        // Formatting is skipped when neither sink would take the message.
        if (shouldLogToLogcat || shouldSendToListeners) {
            String finalMessage = createMessage(tag, message, args);
            if (shouldLogToLogcat) {
                logToLogcat(level, finalMessage);
            }
            if (shouldSendToListeners) {
                sendToListeners(level, finalMessage);
            }
        }
    }

    @NonNull
    private static String createMessage(@NonNull String tag, @NonNull String message, @Nullable Object... args) {
        // The tag is added first, so it becomes part of the format string; for example, tag "Net",
        // message "got %d" and args {3} give "[Net] got 3".
        String finalMessage = withTag(tag, message);
        if (args != null && args.length != 0) {
            try {
                // If formatting throws, the error is swallowed and the tagged but unformatted text
                // is used.
                finalMessage = String.format(finalMessage, args);
            } catch (Throwable ignore) {
            }
        }
        return finalMessage;
    }

    private void logToLogcat(@NonNull Level level, @NonNull String finalMessage) {
        // Levels other than error, warning and debug produce no logcat output.
        switch (level) {
            case error: {
                // Logcat uses the instance tag, while the message text carries the per-call tag
                // added by withTag.
                Log.e(tag, finalMessage);
                break;
            }
            case warning: {
                Log.w(tag, finalMessage);
                break;
            }
            case debug: {
                Log.d(tag, finalMessage);
                break;
            }
        }
    }

    private boolean isLevelEnabled(@NonNull Level level) {
        // Also true whenever there is any listener, so a registered listener makes every level
        // count as enabled.
        return shouldLogToLogcat(level) || hasListeners();
    }

    private void sendToListeners(@NonNull Level level, @NonNull String finalMessage) {
        for (LogListener listener : listeners) {
            listener.onLog(level, tag, finalMessage);
        }
    }

    private boolean shouldLogToLogcat(@NonNull Level level) {
        Level currentLevel = logLevel;
        // A lower value is more verbose. With threshold warning(3), warning(3) and error(4) pass
        // and debug(1) does not; threshold none(5) blocks all levels.
        return currentLevel != null && currentLevel.getValue() <= level.getValue();
    }

    @NonNull
    private static String withTag(@NonNull String tag, @NonNull String message) {
        return String.format("[%s] %s", tag, message);
    }

    public void warn(@NonNull String tag, @Nullable String message, @Nullable Object... args) {
        logMessage(Level.warning, tag, message, args);
    }

    public void logThrowable(@NonNull String tag, @NonNull Throwable throwable) {
        // No args are passed, so the toString text is never run through String.format.
        logMessage(Level.error, tag, throwable.toString());
    }

    public void debug2(@NonNull String tag, @Nullable String debugMessage, @Nullable Object... args) {
        logMessage(Level.debug, tag, debugMessage, args);
    }

    public boolean isDebugEnabled() {
        return isLevelEnabled(Level.debug);
    }

    public void setLogLevel(@Nullable Level level) {
        // This notice goes straight to logcat at debug level, bypassing the threshold and the
        // listeners.
        Log.d(tag, String.format("Changing logging level. From: %s, To: %s", logLevel, level));
        logLevel = level;
    }

    @Nullable
    public Level getLevel() {
        return logLevel;
    }

    public void error2(@NonNull String tag, @Nullable String errorMessage, @Nullable Object... args) {
        logMessage(Level.error, tag, errorMessage, args);
    }

    public boolean isErrorEnabled() {
        return isLevelEnabled(Level.error);
    }

    /**
     * The numeric values order the levels for the threshold comparison in shouldLogToLogcat.
     */
    public enum Level {
        debug(1),
        info(2),
        warning(3),
        error(4),
        none(5);

        private final int value;

        Level(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
