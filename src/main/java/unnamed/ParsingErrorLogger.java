/*
 * Static helpers for parsing errors: reportError forwards the exception to the given listener,
 * logError logs it under its own message through Log2, and logErrorIfEnabled logs it with a fixed
 * tag and text through LogPolicy. Both logging paths do nothing while their logger is disabled.
 */
package unnamed;

import androidx.annotation.NonNull;

final public class ParsingErrorLogger {

    static {
        // Forces initialization of ErrorListener.
        ErrorListener errorListener = ErrorListener.DEFAULT;
    }

    public static void reportError(ErrorListener errorListener, @NonNull final Exception exception, @NonNull final String message) {
        errorListener.onError(exception);
    }

    public static void logError(Exception exc) {
        if (Log2.isEnabled()) {
            Log2.error(exc.getMessage(), exc);
        }
    }

    public static void logErrorIfEnabled(final Exception exc) {
        if (LogPolicy.isEnabled()) {
            LogPolicy.error("ParsingErrorLogger", "An error occurred during parsing process", exc);
        }
    }
}
