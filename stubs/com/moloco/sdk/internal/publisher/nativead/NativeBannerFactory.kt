// Stand-in for the Moloco SDK's native banner maker and native video view (no registry serves it): banners that load a bid with the SDK's loader (unnamed.StandInBanner), a placeholder video view.
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import com.moloco.sdk.publisher.NativeBanner
import unnamed.AppLifecycleTrackerService
import unnamed.CustomUserEventBuilderService
import unnamed.ExternalLinkHandler
import unnamed.LoadTimeoutManager
import unnamed.StandInBanner
import unnamed.ViewVisibilityTracker
import unnamed.WorkerFactory

object NativeBannerFactory {
    fun createLogoNativeBanner(context: Context, appLifecycleTrackerService: AppLifecycleTrackerService, customUserEventBuilderService: CustomUserEventBuilderService, adUnitId: String, iscreativeWebViewValid: Boolean, viewVisibilityTracker: ViewVisibilityTracker, externalLinkHandler: ExternalLinkHandler, persistentHttpRequest: WorkerFactory, adCreateLoadTimeoutManager: LoadTimeoutManager): NativeBanner =
        StandInBanner(context, adUnitId)

    fun createImageNativeBanner(context: Context, appLifecycleTrackerService: AppLifecycleTrackerService, customUserEventBuilderService: CustomUserEventBuilderService, adUnitId: String, iscreativeWebViewValid: Boolean, viewVisibilityTracker: ViewVisibilityTracker, externalLinkHandler: ExternalLinkHandler, persistentHttpRequest: WorkerFactory, adCreateLoadTimeoutManager: LoadTimeoutManager): NativeBanner =
        StandInBanner(context, adUnitId)

    fun createVideoNativeBanner(context: Context, appLifecycleTrackerService: AppLifecycleTrackerService, customUserEventBuilderService: CustomUserEventBuilderService, adUnitId: String, iscreativeWebViewValid: Boolean, viewVisibilityTracker: ViewVisibilityTracker, externalLinkHandler: ExternalLinkHandler, persistentHttpRequest: WorkerFactory, adCreateLoadTimeoutManager: LoadTimeoutManager): NativeBanner =
        StandInBanner(context, adUnitId)
}

/** The native ad's video view: the placeholder ad, a click on it goes to [onClick]; y7sP() releases it. */
class h(
    context: Context,
    private val player: unnamed.VideoPlayer,
    viewVisibilityTracker: ViewVisibilityTracker,
    viewLifecycleOwnerSingleton: unnamed.ViewLifecycleOwnerSingleton,
    onClick: () -> Unit,
) : android.widget.FrameLayout(context) {
    init {
        stubs.ads.PlaceholderAd.showIn(this).setOnClickListener { onClick() }
    }

    fun y7sP() = removeAllViews()
}
