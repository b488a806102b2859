/*
 * Single shared ErrorListener with a private constructor: errors that carry a message go to
 * ParsingErrorLogger.reportError together with this listener, and bare exceptions go to
 * logErrorIfEnabled.
 */
package unnamed;

public final class ExceptionLogger implements ErrorListener {
    public static final ExceptionLogger instance = new ExceptionLogger();

    private ExceptionLogger() {
    }

    @Override
    public void onErrorWithMessage(Exception e, String message) {
        ParsingErrorLogger.reportError(this, e, message);
    }

    @Override
    public final void onError(Exception e) {
        ParsingErrorLogger.logErrorIfEnabled(e);
    }
}
