/*
 * Supplies an on/off state as a StateFlow, which always holds a current value.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface FlagProvider {
    public @NotNull StateFlow<Boolean> isEnabled();
}
