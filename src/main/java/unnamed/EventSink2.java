/*
 * Receives click-position events and reports whether it is currently active.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface EventSink2 {

    public boolean isActive();

    public void onEvent(@NotNull CustomUserEventBuilderService.ClickEvents.ClickPosition event);

}
