/*
 * Declares one static dispatch method that takes a callback target, a non-null listener list and a
 * boolean event state.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public final class CallbackHelper {

    public static void dispatch(
            CallbackTarget target,
            @NonNull List listeners,
            boolean eventState) {
    }

}
