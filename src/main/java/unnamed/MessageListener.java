/*
 * Callback that receives one non-null string message per call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface MessageListener {
    void onMessage(@NotNull String str);
}
