/*
 * Turns a server JSON reply into a ZoneConfig: the outer object holds a "data" string, a timestamp
 * and an etag, and "data" is decoded with UrlDecoder and parsed as a second JSON object with the
 * unit fields, experiment info, rule settings and waterfall list. parseAdInfo builds one AdRule
 * from "ad_unit_configs" and passes it to parseNetworkConfig for each waterfall entry, so every
 * request builder shares that same rule object. The cache time is read from AdPrefs when fromCache
 * is true; otherwise the current time is written there first. Any exception is logged and gives
 * null.
 */
package unnamed

import okio.internal.z
import org.json.JSONObject

/**
 * 解析广告配置信息
 */
internal object AdInfoParser {

    /**
     * 解析广告配置 JSON
     */
    fun parseAdInfo(jsonStr: String, adUnitId: String, fromCache: Boolean = false): ZoneConfig? {
        try {
            if (jsonStr.isEmpty()) return null

            val jsonObject = JSONObject(jsonStr)
            val data = jsonObject.optString("data")
            // When the reply has no timestamp, the local clock is used, so serverTime then equals
            // the parse time.
            val timestamp = jsonObject.optLong("timestamp", System.currentTimeMillis())

            // 解码 data 字段
            val decodedBytes = UrlDecoder.decode(data, "UTF-8")
            // Bad input from decoding or invalid JSON throws here and is caught below, so the
            // whole result becomes null.
            val adJsonObj = JSONObject(decodedBytes)

            // The prefs key is the unit id plus a fixed suffix, e.g. "123" gives
            // "123ad_config_cache_time"; on the cache path, a key never saved reads back as 0.
            val cacheTime = if (fromCache) {
                AdPrefs.getLong(adUnitId + "ad_config_cache_time", 0L, true)
            } else {
                val currentTime = System.currentTimeMillis()
                // The fetch time is saved before building the config, so a later cached parse of
                // this unit reports when the network copy arrived.
                AdPrefs.putValue(adUnitId + "ad_config_cache_time", currentTime, true)
                z.l.a().a(timestamp)
                currentTime
            }

            Logger.info("AdInfoApi", "ad config cacheTime=${TimeFormatter.format(cacheTime)} " +
                    "serverTime=${TimeFormatter.format(timestamp)} :$adJsonObj")

            val zoneConfig = ZoneConfig().apply {
                this.cacheTime = cacheTime
                this.etag = jsonObject.optString("etag", "")
                this.serverTime = timestamp
                this.adUnitId = adJsonObj.optString("ad_unit_id")
                this.adType = adJsonObj.optString("ad_type")
                this.name = adJsonObj.optString("name")
                this.bundle = adJsonObj.optString("bundle")
                this.status = adJsonObj.optInt("status")
                this.country = adJsonObj.optString("country")
                this.abExperimentGroupId = adJsonObj.optString("ab_experiment_group_id")
                this.abExperimentId = adJsonObj.optString("ab_experiment_id")
                this.adUnitCustomId = adJsonObj.optString("ad_unit_custom_id")
                this.adUnitCustomName = adJsonObj.optString("ad_unit_custom_name")
            }

            // 解析实验处理信息
            val experimentObj = adJsonObj.optJSONObject("ab_experiment_processing")
            // experimentProcessing stays at whatever ZoneConfig sets by default when the block is
            // absent.
            if (experimentObj != null) {
                zoneConfig.experimentProcessing = ExperimentProcessing(
                    experimentObj.optString("ab_experiment_group_processing_id"),
                    experimentObj.optString("ab_experiment_processing_id")
                )
            }

            // 解析广告规则
            val remoteSettings = adJsonObj.optJSONObject("ad_unit_configs")
            // Without "ad_unit_configs", adRule is never set and "ad_waterfall_list" is ignored,
            // so no request builders are added.
            if (remoteSettings != null) {
                // Missing keys fall back to defaults: status and requestParallel become booleans
                // by comparing to 1, so a missing request_parallel gives true, a missing
                // req_after_cls gives false, and a missing req_max_t gives 999.
                val adRule = AdRule(
                    status = adJsonObj.optInt("status", 0) == 1,
                    reqMaxT = remoteSettings.optInt("req_max_t", 999),
                    reqCdT = remoteSettings.optInt("req_cd_t"),
                    forceLoadingT = remoteSettings.optLong("force_loading_t"),
                    reqTimeout  = remoteSettings.optLong("req_timeout"),
                    requestParallel  = remoteSettings.optInt("request_parallel", 1) == 1,
                    bigoHostRules  = remoteSettings.optString("bigo_host_rules"),
                    bigoSkippable = remoteSettings.optInt("bigo_skippable", 1),
                    reqAutoT = remoteSettings.optInt("req_auto_t"),
                    reqAfterCls = remoteSettings.optInt("req_after_cls", 0) == 1,
                    conReqC = remoteSettings.optInt("con_req_c"),
                    fnMaxC = remoteSettings.optInt("fn_max_c"),
                    fnRecentC = remoteSettings.optInt("fn_recent_c", 80),
                    fnClickR = remoteSettings.optInt("fn_click_r", 10),
                    fnReqCdT = remoteSettings.optInt("fn_req_cd_t", 30),
                    admMaxC = remoteSettings.optInt("adm_max_c", 5),
                    nofnNoadm = remoteSettings.optString("nofn_noadm"),
                    fnNoadm = remoteSettings.optString("fn_noadm"),
                    nofnAdm = remoteSettings.optString("nofn_adm"),
                    bigoSplashHa = remoteSettings.optInt("bigo_splash_ha", 1),
                    maxUsrLevelCtrl = remoteSettings.optInt("max_usr_level_ctrl", 0),
                    maxWtfStrategy = remoteSettings.optInt("max_wtf_strategy", 2),
                    amazonAppId = remoteSettings.optString("amazon_app_id"),
                    amazonSlotId = remoteSettings.optString("amazon_slot_id")
                )
                zoneConfig.adRule = adRule

                // 解析广告请求构建器
                val adWaterfallListArray = adJsonObj.optJSONArray("ad_waterfall_list")
                if (adWaterfallListArray != null) {
                    // Builders are appended in list order, so adRequestBuilders keeps the server's
                    // waterfall order.
                    for (i in 0 until adWaterfallListArray.length()) {
                        val adRequestBuilder = parseNetworkConfig(
                            adRule,
                            adWaterfallListArray.optJSONObject(i)
                        )
                        // Entries yielding no builder are dropped, so the list can be shorter than
                        // the JSON array.
                        if (adRequestBuilder != null) {
                            zoneConfig.adRequestBuilders.add(adRequestBuilder)
                        }
                    }
                }
            }

            return zoneConfig
        } catch (e: Exception) {
            // Any parse failure ends here, so callers cannot tell a bad cache from a bad network
            // reply.
            Logger.error("AdInfoApi", "json to adinfo fail: ${e.message}")
            return null
        }
    }

    /**
     * 解析 networkInfo => networkConfig
     */
    private fun parseNetworkConfig(
        adRule: AdRule,
        jsonObject: JSONObject
    ): AdRequestBuilder? {
        // Each waterfall entry maps a key to a settings object; the first key whose value is an
        // object becomes the builder's zoneId, and the return inside the loop means later keys in
        // the same entry are never read.
        val networkCodeIter = jsonObject.keys()
        while (networkCodeIter.hasNext()) {
            val networkCode = networkCodeIter.next()
            val itemObj = jsonObject.optJSONObject(networkCode)
            if (itemObj != null) {
                val adRequestBuilder = AdRequestBuilder()
                adRequestBuilder.adRule = adRule
                adRequestBuilder.zoneId = networkCode
                adRequestBuilder.networkCode = itemObj.optString("network_code")
                adRequestBuilder.networkType = itemObj.optString("network_type")

                // 解析底价列表
                val basicParamListObj = itemObj.optJSONArray("basic_param_list")
                if (basicParamListObj != null) {
                    for (i in 0 until basicParamListObj.length()) {
                        // Items that are not objects are skipped; a missing zone_id gives "" and a
                        // missing floor_price gives 0.0.
                        val floorPriceObj = basicParamListObj.optJSONObject(i) ?: continue
                        adRequestBuilder.zoneFloorPrices.add(
                            ZoneFloorPrice(
                                floorPriceObj.optString("zone_id", ""),
                                floorPriceObj.optDouble("floor_price", 0.0)
                            )
                        )
                    }
                }

                // 解析扩展参数
                val extParamsObj = itemObj.optJSONObject("ext_params")
                if (extParamsObj != null) {
                    val iterator = extParamsObj.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        val value = extParamsObj.optString(key)
                        // Keys whose string value is empty are not stored, so extParams holds only
                        // non-empty values.
                        if (value.isNotEmpty()) {
                            adRequestBuilder.extParams[key] = value
                        }
                    }
                }
                return adRequestBuilder
            }
        }
        // Reached when no key maps to an object, e.g. {"a":1}, and the caller then skips this
        // entry.
        return null
    }
}
