package unnamed;

import android.view.View;

public final class ViewVisibilityUtils {
    /**
     * Never returns null. A null view, or a null flow from the provider, yields a state holding
     * false.
     */
    public static final ObservableState<Boolean> findVisibilityOrFalse(VisibilityProvider provider, View view) {
        ObservableState<Boolean> v;
        if (view != null) {
            v = provider.flowOf(view);
            if (v != null) {
                return v;
            }
        }
        v = CoroutineLauncher2.stateOf(Boolean.FALSE);
        return v;
    }

    public static final ObservableState<Boolean> findVisibility(
            VisibilityProvider $this$findVisibility,
            View view
    ) {
        // Same result as findVisibilityOrFalse.
        return findVisibilityOrFalse($this$findVisibility, view);
    }
}
