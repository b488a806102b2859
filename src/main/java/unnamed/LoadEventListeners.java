/*
 * Static entry points, one for each stage of a load's lifecycle: started, completed, upstream
 * discarded, error and canceled. Every method takes the same leading arguments: the es0 listener
 * object, an int index and a nullable loadData. Every method also takes a tr0 value as the
 * parameter named error, and none returns a value.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class LoadEventListeners {
    public static void onLoadStarted(com.yandex.mobile.ads.impl.es0 eventListeners, int index, @Nullable com.yandex.mobile.ads.impl.ds0.b loadData, com.yandex.mobile.ads.impl.on0 mediaLoadData, com.yandex.mobile.ads.impl.tr0 error) {
    }

    public static void onLoadCompleted(com.yandex.mobile.ads.impl.es0 eventListeners, int index, @Nullable com.yandex.mobile.ads.impl.ds0.b loadData, com.yandex.mobile.ads.impl.on0 mediaLoadData, com.yandex.mobile.ads.impl.tr0 error) {
    }

    /**
     * This event differs from the others in taking no on0 argument.
     */
    public static void onUpstreamDiscarded(com.yandex.mobile.ads.impl.es0 eventListeners, int index, @Nullable com.yandex.mobile.ads.impl.ds0.b loadData, com.yandex.mobile.ads.impl.tr0 error) {
    }

    /**
     * The error event alone also receives the IOException and a flag named cleanTempFiles.
     */
    public static void onLoadError(com.yandex.mobile.ads.impl.es0 eventListeners, int index, @Nullable com.yandex.mobile.ads.impl.ds0.b loadData, com.yandex.mobile.ads.impl.on0 mediaLoadData, com.yandex.mobile.ads.impl.tr0 error, IOException ioException, boolean cleanTempFiles) {
    }

    public static void onLoadCanceled(com.yandex.mobile.ads.impl.es0 eventListeners, int index, @Nullable com.yandex.mobile.ads.impl.ds0.b loadData, com.yandex.mobile.ads.impl.on0 mediaLoadData, com.yandex.mobile.ads.impl.tr0 error) {
    }
}
