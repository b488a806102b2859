// Stand-in for DivKit's view action handler (not served here): the defaults are ViewActionHelper's; the events themselves are not handled.
package unnamed;

import android.view.View;

import com.yandex.div.core.view2.Div2View;

public interface ViewActionHandler {
    ViewActionHandler DEFAULT = new ViewActionHandler() {};

    interface Listener {}

    default boolean handleEvent(Div2View divView, View view, ViewState viewState) { return false; }

    default boolean handleLegacyEvent(View view, ViewState viewState) { return false; }

    default boolean dispatchEvent(Div2View divView, View view, ViewState viewState, boolean eventOnscreen) {
        return ViewActionHelper.dispatchEvent(this, divView, view, viewState, eventOnscreen);
    }

    default boolean canHandle(View view, ViewState viewState) { return ViewActionHelper.canHandle(view, viewState); }

    default boolean dispatchLegacyEvent(Div2View divView, View view, ViewState viewState) {
        return ViewActionHelper.dispatchLegacyEvent(this, divView, view, viewState);
    }

    default Listener findListener() { return ViewActionHelper.findListener(this); }
}
