/*
 * Banner ad holding a mutable bid id that also implements DTBAdBannerListener, handing both to
 * BaseBidBannerAd.
 */
package unnamed

import com.amazon.device.ads.DTBAdBannerListener

class BidBannerAd(
    bidId: String?,
    override val listener: DTBAdBannerListener?,
) : BaseBidBannerAd(bidId, listener), DTBAdBannerListener {
    override var bidId: String? = bidId
}
