// Stand-in for DivKit's default placeholder loader (not served here): it loads nothing, so what it hands back has nothing to cancel.
package unnamed;

import com.yandex.div.core.images.LoadCallback;
import com.yandex.div.core.view2.Div2View;

final class DefaultCancelables {
    static Cancelable create(Div2View divView, String url, LoadCallback callback) {
        return new NoOpCancelable();
    }
}
