/*
 * Static bridge to ViewActionHandler. canHandle accepts every view and state, and findListener
 * always yields null. Each dispatch method returns whatever its handler method returns.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.div.core.view2.Div2View;

public final class ViewActionHelper {

    static {
        // Reading the field forces ViewActionHandler to be initialized.
        ViewActionHandler handler = ViewActionHandler.DEFAULT;
    }

    public static boolean canHandle(View view, ViewState viewState) {
        return true;
    }

    @Nullable
    public static ViewActionHandler.Listener findListener(ViewActionHandler viewActionHandler) {
        return null;
    }

    public static boolean dispatchEvent(ViewActionHandler viewActionHandler, @NonNull Div2View div2View, @NonNull View view, @NonNull ViewState viewState, boolean flag) {
        // The Div2View, view and state pass straight through to handleEvent.
        return viewActionHandler.handleEvent(div2View, view, viewState);
    }

    @Deprecated
    public static boolean dispatchLegacyEvent(ViewActionHandler viewActionHandler, @NonNull Div2View div2View, @NonNull View view, @NonNull ViewState viewState) {
        // The legacy path gives handleLegacyEvent only the view and state.
        return viewActionHandler.handleLegacyEvent(view, viewState);
    }
}
