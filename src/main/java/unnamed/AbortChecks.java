/*
 * Rethrows the given AbortFlowException unless its owner is the very collector passed in, compared
 * by reference rather than equals.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

import org.jetbrains.annotations.NotNull;

public final class AbortChecks {
    public static final void checkOwner(@NotNull AbortFlowException cause, @NotNull FlowCollector<?> owner) {
        if (cause.owner != owner) {
            throw cause;
        }
    }
}
