/*
 * Captures a popup's controller, state, resolver, anchor view, Div2View and content view when it
 * is built. On dismissal it hands them all to PopupController.onPopupDismissed. The fields are
 * final, so the objects passed at construction are the ones reported.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.yandex.div.core.view2.Div2View;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupController controller;
    public final ViewState state;
    public final com.yandex.div.core.view2.y7sP resolver;
    public final View anchor;
    public final Div2View divView;
    public final View popupContent;

    /**
     * Arguments map in order: view becomes the anchor and view2 the popup content.
     */
    public PopupDismissListener(PopupController controller, ViewState viewState, com.yandex.div.core.view2.y7sP resolver, View view, Div2View div2View, View view2) {
        this.controller = controller;
        this.state = viewState;
        this.resolver = resolver;
        this.anchor = view;
        this.divView = div2View;
        this.popupContent = view2;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // The static handler receives the controller explicitly, together with every captured
        // object in constructor order.
        PopupController.onPopupDismissed(controller, state, resolver, anchor, divView, popupContent);
    }
}
