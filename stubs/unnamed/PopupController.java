// Stand-in for DivKit's tooltip controller (not served here): a dismissed tooltip's content is released.
package unnamed;

import android.view.View;

import com.yandex.div.core.view2.Div2View;

public class PopupController {
    public static void onPopupDismissed(PopupController controller, ViewState state, com.yandex.div.core.view2.y7sP resolver,
            View anchor, Div2View divView, View popupContent) {
        ViewReleaser.INSTANCE.release(divView.getReleaseViewVisitor(), popupContent);
    }
}
