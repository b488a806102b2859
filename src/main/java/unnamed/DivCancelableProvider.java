/*
 * Decides how a Cancelable is made for loading a url into a Div2View with a LoadCallback; DEFAULT
 * delegates to DefaultCancelables.create.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yandex.div.core.images.LoadCallback;
import com.yandex.div.core.view2.Div2View;

public interface DivCancelableProvider {
    public static final DivCancelableProvider DEFAULT = DefaultCancelables::create;

    Cancelable createCancelable(@NonNull Div2View divView, @NonNull String url, @NonNull LoadCallback callback);
}
