/*
 * Callback contract for reporting an exception with or without a message, plus two shared
 * ready-made implementations.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ErrorListener {
    ErrorListener DEFAULT = ExceptionLogger.instance;
    ErrorListener DEBUG = DebugErrorListener.instance;

    void onErrorWithMessage(@NonNull Exception e, @NonNull String message);
    void onError(@NonNull Exception e);
}
