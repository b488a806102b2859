/*
 * Looks up a visibility StateFlow for a view and falls back to a flow that holds false. A null
 * view, or a provider that returns null, gets a new MutableStateFlow(false).
 */
package unnamed;

import android.view.View;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ViewVisibilityUtils {
    public static final StateFlow<Boolean> findVisibilityOrFalse(VisibilityProvider provider, View view) {
        StateFlow<Boolean> v;
        // A null view skips the provider entirely.
        if (view != null) {
            v = provider.flowOf(view);
            if (v != null) {
                return v;
            }
        }
        // Each fallback is a new flow, so two calls for the same view do not share state.
        v = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        return v;
    }

    public static final StateFlow<Boolean> findVisibility(
            VisibilityProvider $this$findVisibility,
            View view
    ) {
        // Same result as findVisibilityOrFalse, so it never returns null.
        return findVisibilityOrFalse($this$findVisibility, view);
    }
}
