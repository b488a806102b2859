package unnamed;

import org.jetbrains.annotations.NotNull;

public interface FlagProvider {
    public @NotNull StateFlow2<Boolean> isEnabled();
}
