/*
 * Contract for an MRAID bridge around a WebView. Callers push capability, viewability, orientation
 * and expand settings into it, route commands with encoded parameters through onCommand, observe
 * its state and event flows, and load ad markup through the suspend function loadCreative.
 */
package unnamed;

import android.webkit.WebView;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MraidBridge2 extends MraidComponent {

    void setSupports(boolean sms, boolean tel, boolean calendar, boolean storePicture, boolean inlineVideo);

    @NotNull
    WebView getWebView();

    void setViewable(boolean viewable);

    void destroy();

    void setOrientationProperties(@NotNull AdFormat adFormat);

    void setExpandProperties(@NotNull ExpandProperties expandProperties);

    void setListener(@NotNull ViewportRects adrsContainer);

    void onCommand(@NotNull com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.D9V48o mraidCommand, @NotNull String encodedParams);

    @NotNull
    CollectibleFlow<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.D9V48o> getStateFlow();

    @NotNull
    StateFlow<ErrorType> getEventFlow();

    /**
     * Kotlin suspend function: the returned Object is either the result or the coroutine-suspended
     * marker.
     */
    @Nullable
    Object loadCreative(@NotNull String adm, @NotNull Continuation<? super com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.D9V48o<ResponseContext, ErrorType>> continuation);
}
