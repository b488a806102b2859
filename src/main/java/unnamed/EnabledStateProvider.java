package unnamed;

import org.jetbrains.annotations.NotNull;

public interface EnabledStateProvider {

    /**
     * A StateFlow always holds a current value, so readers never wait.
     */
    @NotNull
    StateFlow<Boolean> getEnabledFlow();
}
