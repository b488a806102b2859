package unnamed;

import kotlinx.coroutines.flow.internal.AbortFlowException;

import org.jetbrains.annotations.NotNull;

public final class AbortChecks {
    public static final void checkOwner(@NotNull AbortFlowException cause, @NotNull FlowReceiver<?> owner) {
        if (cause.qudX88 != owner) {
            throw cause;
        }
    }
}
