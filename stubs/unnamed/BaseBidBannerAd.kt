// Stand-in for Amazon APS's bid banner ad base (not served here): the bid id and listener it is made with.
package unnamed

import com.amazon.device.ads.DTBAdBannerListener

abstract class BaseBidBannerAd(open val bidId: String?, open val listener: DTBAdBannerListener?)
