package unnamed;

import androidx.annotation.NonNull;

/**
 * Callback for log events. All three arguments are declared non-null.
 */
public interface LogListener {

    /**
     * Notifies the log event.
     *
     * @param level   the log level for the event
     * @param context the name of the object from where the message originated
     * @param message the log message
     */
    void onLog(@NonNull Logger6.Level level, @NonNull String context, @NonNull String message);
}
