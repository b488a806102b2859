package unnamed

/** The ad unit's rules from its config ("ad_unit_configs"): caps, cooldowns, timeouts, strategies. */
data class AdRule(
    val status: Boolean,
    val reqMaxT: Int,
    val reqCdT: Int,
    val forceLoadingT: Long,
    val reqTimeout: Long,
    val requestParallel: Boolean,
    val bigoHostRules: String,
    val bigoSkippable: Int,
    val reqAutoT: Int,
    val reqAfterCls: Boolean,
    val conReqC: Int,
    val fnMaxC: Int,
    val fnRecentC: Int,
    val fnClickR: Int,
    val fnReqCdT: Int,
    val admMaxC: Int,
    val nofnNoadm: String,
    val fnNoadm: String,
    val nofnAdm: String,
    val bigoSplashHa: Int,
    val maxUsrLevelCtrl: Int,
    val maxWtfStrategy: Int,
    val amazonAppId: String,
    val amazonSlotId: String
)
