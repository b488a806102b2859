package unnamed

/**
 * Native ad content that additionally carries a VAST video.
 */
class VastNativeAd : NativeAdContent {
    /**
     * Video-specific information
     */
    val video: VideoInfo

    /**
     * Common fields go to NativeAdContent; body, rating and both click callbacks may be null.
     */
    constructor(
        video: VideoInfo,
        title: NativeAdContent.TextData,
        body: NativeAdContent.TextData?,
        icon: NativeAdContent.IconData,
        rating: NativeAdContent.RatingData?,
        cta: NativeAdContent.CtaData,
        onAdClick: (() -> Unit)?,
        onMediaClick: (() -> Unit)?
    ) : super(title, body, icon, rating, cta, onAdClick, onMediaClick) {
        this.video = video
    }

    /**
     * Video information for Vast Ads: the view model and an optional
     * callback for taps on the video.
     */
    class VideoInfo(
        val vastAdViewModel: AdOverlayPresenter,
        val onVideoClick: (() -> Unit)?
    )
}
