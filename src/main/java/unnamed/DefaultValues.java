package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultValues {

    @NotNull
    private static final ResourceHolder2<ChannelState> defaultValue = new DefaultState(0, 0, null, 7, null);

    @NotNull
    public static final ResourceHolder2<ChannelState> getDefaultValue() {
        return defaultValue;
    }

}
