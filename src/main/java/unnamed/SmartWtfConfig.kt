package unnamed

/** The smart waterfall ("smart-wtf") of the ad units: its log tag. */
object SmartWtfConfig {
    fun tag(): String = "SmartWtf"
}
