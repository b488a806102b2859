package unnamed

import okio.internal.StringDecoder

class AdCopy private constructor(
    val ms: String,
    val cam: String,
    val adg: String,
    val ads: String
) {
    override fun toString(): String {
        return (StringDecoder.decode("") + ms +
                StringDecoder.decode("") + cam +
                StringDecoder.decode("") + adg +
                StringDecoder.decode("") + ads +
                StringDecoder.decode(""))
    }

    open class Builder {
        private var ms: String = ""
        private var cam: String = ""
        private var adg: String = ""
        private var ads: String = ""

        fun setMs(ms: String): Builder {
            this.ms = ms

            return this
        }

        fun setCam(cam: String): Builder {
            this.cam = cam

            return this
        }

        fun setAds(ads: String): Builder {
            this.ads = ads

            return this
        }

        fun setAdg(adg: String): Builder {
            this.adg = adg

            return this
        }

        open fun build(): AdCopy {
            return AdCopy(
                ms = this.ms,
                cam = this.cam,
                adg = this.adg,
                ads = this.ads
            )
        }
    }
}
