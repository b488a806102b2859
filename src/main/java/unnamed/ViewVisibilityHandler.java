/*
 * Stateless singleton ViewActionHandler whose every method forwards to the matching static method
 * of ViewActionHelper.
 */
package unnamed;

import android.view.View;

import com.yandex.div.core.view2.Div2View;

public final class ViewVisibilityHandler implements ViewActionHandler {
    public static final ViewVisibilityHandler INSTANCE = new ViewVisibilityHandler();

    private ViewVisibilityHandler() {}

    /**
     * Passes itself as the first argument, along with the views, state and onscreen flag.
     */
    @Override
    public boolean dispatchEvent(Div2View divView, View view, ViewState info, boolean eventOnscreen) {
        return ViewActionHelper.dispatchEvent(this, divView, view, info, eventOnscreen);
    }


    /**
     * The only method that does not pass this to the helper, so its result depends solely on the
     * view and state.
     */
    @Override
    public final boolean canHandle(View view, ViewState viewState) {
        return ViewActionHelper.canHandle(view, viewState);
    }

    @Override
    public boolean dispatchLegacyEvent(Div2View div2View, View view, ViewState visibleView) {
        return ViewActionHelper.dispatchLegacyEvent(this, div2View, view, visibleView);
    }

    /**
     * The helper receives this handler and returns whatever listener it finds for it.
     */
    @Override
    public ViewActionHandler.Listener findListener() {
        return ViewActionHelper.findListener(this);
    }
}
