package unnamed

import okio.internal.StringDecoder

class SdkConfig private constructor(
    val host: String,
    val isLogDebug: Boolean
){
    /**
     * Builder class used to create SdkConfig object.
     */
    class Builder {
        private var isLogDebug = false
        private var host: String = ""

        /**
         * Sets logging to debug mode.
         *
         * @param isLogDebug boolean value if logging should be set to debug mode.
         * @return object of Builder class.
         */
        fun setLogDebug(isLogDebug: Boolean) = apply { this.isLogDebug = isLogDebug }

        /**
         * Sets target host.
         *
         * @param host remote environment to target.
         * @return object of Builder class.
         */
        fun setHost(host: String) = apply { this.host = host }

        /**
         * Builds the SdkConfig instance.
         *
         * @return SdkConfig instance
         */
        fun build() = SdkConfig(host, isLogDebug)
    }

    override fun toString(): String {
        return StringDecoder.decode("") +
                host + StringDecoder.decode("") + isLogDebug +
                ")"
    }
}
