/*
 * Image load callback with three UI-thread methods, all empty, so a subclass overrides only the
 * ones it needs.
 */
package unnamed;

import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

public class PictureLoadCallback {
    @UiThread
    public void onResult(@NonNull ImageResult imageResult) {
    }

    @UiThread
    public void onCleared() {
    }

    @UiThread
    public void onPictureReady(@NonNull PictureDrawable pictureDrawable) {
    }
}
