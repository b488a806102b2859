// Stand-in for DivKit's tooltip controller (not served here): the tooltips shown, each forgotten when its popup closes.
package unnamed;

import android.view.View;

import com.yandex.div.core.view2.Div2View;

import java.util.HashMap;
import java.util.Map;

public class PopupController {
    private final Map<ViewState, View> shown = new HashMap<>();

    public void onPopupShown(ViewState state, View popupContent) {
        shown.put(state, popupContent);
    }

    public boolean isShown(ViewState state) {
        return shown.containsKey(state);
    }

    public static void onPopupDismissed(PopupController controller, ViewState state, com.yandex.div.core.view2.y7sP resolver,
            View anchor, Div2View divView, View popupContent) {
        controller.shown.remove(state);
    }
}
