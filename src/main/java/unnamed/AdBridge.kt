/*
 * Routes ad commands, given as a string method name plus an integer slot index through getBoolean
 * and putString, to per-slot full-screen, reward, open, banner and native ad objects. Each slot's
 * ad is built lazily from an id in the app config, under a key made from the slot and the ad type,
 * and is then cached in a map for that type. Each operation probes the types in its own fixed
 * order, and the first type with an ad handles the command. Ad and view work is handed to
 * ThreadUtil, so callers learn only that the work was queued. Banner and native ads draw into
 * per-slot FrameLayouts inside one shared container on the decor view of the activity captured in
 * onCreate.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Implements both the bridge call surface and the activity lifecycle callbacks; of the lifecycle
 * hooks, only onCreate does more than call the default.
 */
class AdBridge : StorageBridge, ActivityLifecycleListener {

    /**
     * Held weakly so the bridge does not keep an activity alive; onCreate sets it, and
     * getActivity, ensureContainer and isActivityGone read it.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Each ad map is keyed by slot index and filled only by its matching get...Ad method; nothing
     * in this class removes an entry, so an ad object, once created, stays for the bridge's
     * lifetime.
     */
    private val bannerAds: MutableMap<Int, BannerAd> = mutableMapOf()
    private val nativeAds: MutableMap<Int, NativeAd> = mutableMapOf()
    private val fullScreenAds: MutableMap<Int, FullScreenAd> = mutableMapOf()
    /**
     * Per-slot host views, created on demand with the application context and reused by every
     * attach, so re-attaching a slot moves the same view instead of building a new one.
     */
    private val nativeLayouts: MutableMap<Int, FrameLayout> = mutableMapOf()
    private val bannerLayouts: MutableMap<Int, FrameLayout> = mutableMapOf()
    private val openAds: MutableMap<Int, OpenAd> = mutableMapOf()
    private val rewardAds: MutableMap<Int, RewardAd> = mutableMapOf()
    /**
     * The one overlay that holds every banner and native layout; ensureContainer creates it.
     */
    private var bannerContainer: FrameLayout? = null


    /**
     * Prefers the activity from onCreate; if that reference is empty or collected, falls back to
     * the first entry of ActivityStack.activities(), and returns null only when that list is
     * empty.
     */
    private fun getActivity(): Activity? {
        val currentActivity = activityRef?.get()
        if (currentActivity != null) {
            return currentActivity
        }
        val activities = ActivityStack.activities()!!
        return if (activities.isEmpty()) null else activities[0]
    }

    /**
     * Reads the ad unit id for a slot and ad type from the app config; an empty result tells every
     * get...Ad caller not to create an ad.
     */
    @Synchronized
    private fun getCachedAdId(label: String, idx: Int): String {
        synchronized(AdConfig::class.java) {
            val config = AppIdentityProvider.getInstance().getConfig(SdkKeyProvider.appContext())
            // For idx 3 and label "banner" the key is "g_3_banner"; a missing key gives "" through
            // optString, and a null config gives "" through orEmpty.
            val key = "g_${idx}_$label"
            val value = config?.optString(key).orEmpty()
            if (value.isEmpty()) {
                return ""
            }
            Logger.d(BridgeKeys.BRIDGE_TAG, "pre load ${idx}_$label")
            return value
        }
    }

    /**
     * Returns the cached ad or builds one. Because null is never stored, a slot with no configured
     * id, or one asked for before any activity exists, is looked up again on every call rather
     * than remembered as absent. The other ad getters follow the same pattern.
     */
    @Synchronized
    private fun getNativeAd(idx: Int): NativeAd? {
        if (nativeAds.containsKey(idx)) {
            return nativeAds[idx]
        }
        val adId = getCachedAdId("native", idx)
        val activity = getActivity()
        if (activity == null || adId.isEmpty()) {
            return null
        }
        val ad = NativeAd(activity, adId)
        ad.setListener(GameAdListener(idx))
        nativeAds[idx] = ad
        return ad
    }

    @Synchronized
    private fun getOpenAd(idx: Int): OpenAd? {
        if (openAds.containsKey(idx)) {
            return openAds[idx]
        }
        val activity = getActivity()
        val adId = getCachedAdId("open", idx)
        if (activity == null || adId.isEmpty()) {
            return null
        }
        val ad = OpenAd(activity, adId)
        ad.setListener(GameAdListener(idx))
        openAds[idx] = ad
        return ad
    }

    @Synchronized
    private fun getBannerAd(idx: Int): BannerAd? {
        if (bannerAds.containsKey(idx)) {
            return bannerAds[idx]
        }
        val adId = getCachedAdId("banner", idx)
        val activity = getActivity()
        if (activity == null || adId.isEmpty()) {
            return null
        }
        val ad = BannerAd(activity, adId)
        ad.setListener(GameAdListener(idx))
        bannerAds[idx] = ad
        return ad
    }

    @Synchronized
    private fun getFullScreenAd(idx: Int): FullScreenAd? {
        if (fullScreenAds.containsKey(idx)) {
            return fullScreenAds[idx]
        }
        val activity = getActivity()
        val adId = getCachedAdId("full", idx)
        if (activity == null || adId.isEmpty()) {
            return null
        }
        val ad = FullScreenAd(activity, adId)
        ad.setListener(GameAdListener(idx))
        fullScreenAds[idx] = ad
        return ad
    }

    /**
     * Same lazy pattern, but reward ads get a RewardEventListener instead of the GameAdListener
     * the other four types use.
     */
    @Synchronized
    private fun getRewardAd(idx: Int): RewardAd? {
        if (rewardAds.containsKey(idx)) {
            return rewardAds[idx]
        }
        val activity = getActivity()
        val adId = getCachedAdId("reward", idx)
        if (activity == null || adId.isEmpty()) {
            return null
        }
        val ad = RewardAd(activity, adId)
        ad.setListener(RewardEventListener(idx))
        rewardAds[idx] = ad
        return ad
    }

    /**
     * Creates the slot's layout without attaching it; attachNativeLayout, updateNativeLayout and
     * the load paths all rely on getting this same instance back.
     */
    private fun getNativeLayout(idx: Int): FrameLayout {
        var layout = nativeLayouts[idx]
        if (layout == null) {
            layout = FrameLayout(SdkKeyProvider.appContext())
            nativeLayouts[idx] = layout
        }
        return layout
    }

    private fun getBannerLayout(idx: Int): FrameLayout {
        var layout = bannerLayouts[idx]
        if (layout == null) {
            layout = FrameLayout(SdkKeyProvider.appContext())
            bannerLayouts[idx] = layout
        }
        return layout
    }

    /**
     * Created once and kept over the current activity's whole decor view, so every banner and
     * native layout shares one full-screen overlay.
     */
    private fun ensureContainer() {
        // Uses only the onCreate reference, not getActivity's fallback, and returns early without
        // one; if the container was never created, the attach methods' null-safe calls then add
        // nothing.
        val activity = activityRef?.get()
        val rootView = activity?.window?.decorView as? ViewGroup ?: return
        if (bannerContainer == null) {
            bannerContainer = FrameLayout(SdkKeyProvider.appContext())
        }
        val container = bannerContainer!!
        // When the activity has changed, the container is first detached from the old decor view,
        // since a view can have only one parent and addView would otherwise throw.
        if (container.parent !== rootView) {
            (container.parent as? ViewGroup)?.removeView(container)
            rootView.addView(
                container,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    /**
     * Params are rebuilt on each call, so re-attaching resets any width or height that
     * updateNativeLayout set earlier, while x and y, being view properties, carry over.
     */
    private fun attachNativeLayout(
        idx: Int,
        strValue: String?
    ): FrameLayout {
        // The native view sizes itself until updateNativeLayout sets explicit values.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        val layout = getNativeLayout(idx)
        ensureContainer()
        // Removing before adding lets the same layout go back in with fresh params; adding a view
        // that still has a parent throws.
        bannerContainer?.removeView(layout)
        bannerContainer?.addView(layout, params)
        return layout
    }

    /**
     * Places the slot's banner layout as a full-width strip 50 dp tall inside the container,
     * positioned by an optional JSON object.
     */
    private fun attachBannerLayout(
        idx: Int,
        config: JSONObject?
    ): FrameLayout {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            DensityUtil.dp(50f)
        )
        // With no config the params have no gravity or margins, so FrameLayout puts the strip at
        // its top-start corner.
        if (config != null) {
            val isTop = config.optBoolean("isTop", false)
            var left = config.optInt("marginLeft", 0)
            var right = config.optInt("marginRight", 0)
            var top = config.optInt("marginTop", 0)
            var bottom = config.optInt("marginBottom", 0)
            // Negative margins are clamped to zero. For
            // {"isTop":true,"marginTop":-5,"marginLeft":10} the result is top 0, left 10, gravity
            // TOP combined with CENTER_HORIZONTAL.
            if (left < 0) {
                left = 0
            }
            if (right < 0) {
                right = 0
            }
            if (top < 0) {
                top = 0
            }
            if (bottom < 0) {
                bottom = 0
            }
            val gravity = if (isTop) Gravity.TOP else Gravity.BOTTOM
            params.leftMargin = left
            params.rightMargin = right
            params.topMargin = top
            params.bottomMargin = bottom
            params.gravity = gravity or Gravity.CENTER_HORIZONTAL
        }
        val layout = getBannerLayout(idx)
        ensureContainer()
        bannerContainer?.removeView(layout)
        bannerContainer?.addView(layout, params)
        return layout
    }

    /**
     * Answers query-style commands by case-insensitive name; any other name returns null.
     */
    override fun getBoolean(method: String?, idx: Int, strValue: String?): Boolean? {
        DebugLog.LogSink.log(
            BridgeKeys.BRIDGE_TAG,
            "Is() - key: $method, intValue:$idx, strValue:$strValue"
        )
        if (method.equals(BridgeKeys.IS_READY, true)) {
            return isAdReady(idx, true)
        }
        if (method.equals(BridgeKeys.IS_NOT_READY, true)) {
            return isAdReady(idx, false)
        }
        if (method.equals(BridgeKeys.SHOW, true)) {
            return showAd(idx, strValue)
        }
        if (method.equals(BridgeKeys.SHOW_OR_CLOSE, true)) {
            // The show is queued as for show; when the ad is not ready, that show fails and the
            // close or load follows.
            var result = showAd(idx, strValue) && isAdReady(idx, false)
            // Because showAd always returns true, result equals isAdReady(idx, false), and loadAd
            // is queued only when that call returns false.
            if (!result) {
                loadAd(idx, strValue ?: "")
            }
            return result
        }
        return null
    }

    /**
     * Probes the slot as full-screen, reward, open, banner, then native, and passes the flag to
     * the first type with a configured id, creating and caching that ad. Returns false when no
     * type has an id for the slot or no activity exists.
     */
    private fun isAdReady(idx: Int, isReady: Boolean): Boolean {
        val fullScreenAd = getFullScreenAd(idx)
        if (fullScreenAd != null) {
            return fullScreenAd.isReady(isReady)
        }
        val rewardAd = getRewardAd(idx)
        if (rewardAd != null) {
            return rewardAd.isReady(isReady)
        }
        val openAd = getOpenAd(idx)
        if (openAd != null) {
            return openAd.isReady(isReady)
        }
        val bannerAd = getBannerAd(idx)
        if (bannerAd != null) {
            return bannerAd.isReady(isReady)
        }
        val nativeAd = getNativeAd(idx)
        if (nativeAd != null) {
            return nativeAd.isReady(isReady)
        }
        return false
    }

    /**
     * Only queues the show; the true it returns does not mean the ad was shown, since errors
     * surface only in showAdOnUi's log.
     */
    private fun showAd(idx: Int, strValue: String?): Boolean {
        DebugLog.LogSink.log(BridgeKeys.BRIDGE_TAG, "showAd: $idx")
        ThreadUtil.execute { showAdOnUi(idx, strValue) }
        return true
    }

    /**
     * Probes full-screen, open, reward, banner, then native, an order that differs from
     * isAdReady's; a slot configured for several types is handled by whichever comes first in this
     * list.
     */
    private fun showAdOnUi(idx: Int, strValue: String?) {
        try {
            val fullScreenAd = getFullScreenAd(idx)
            if (fullScreenAd != null) {
                fullScreenAd.show(buildAdParams(strValue))
                return
            }
            val openAd = getOpenAd(idx)
            if (openAd != null) {
                openAd.show(buildAdParams(strValue))
                return
            }
            val rewardAd = getRewardAd(idx)
            if (rewardAd != null) {
                rewardAd.show(buildAdParams(strValue))
                return
            }
            val bannerAd = getBannerAd(idx)
            if (bannerAd != null) {
                // A non-empty strValue must be a JSON object; a parse error lands in the catch
                // below and the banner is not shown. Visibility is queued separately through
                // setBannerVisible rather than set here.
                val config = if (TextUtils.isEmpty(strValue)) null else JSONObject(strValue!!)
                setBannerVisible(idx, true)
                bannerAd.showAd(attachBannerLayout(idx, config), buildAdParams(strValue))
                return
            }
            val nativeAd = getNativeAd(idx)
            if (nativeAd != null) {
                // With a null strValue the native layout is not re-attached and keeps whatever
                // placement it already had.
                if (strValue != null) {
                    attachNativeLayout(idx, strValue)
                }
                setNativeVisible(idx, true)
                nativeAd.showNative(buildAdParams(strValue))
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.LogSink.log(BridgeKeys.BRIDGE_TAG, "showAd: $idx ," + e.message)
        }
    }

    /**
     * Queues the page-hide notice; the probing and the hidePage call happen in adPageLeaveOnUi.
     */
    @Synchronized
    fun adPageHide(idx: Int, strValue: String?) {
        DebugLog.LogSink.log(BridgeKeys.BRIDGE_TAG, "adPageShow: $idx")
        ThreadUtil.execute { adPageLeaveOnUi(idx, strValue) }
    }

    @Synchronized
    fun adPageShow(idx: Int, strValue: String?) {
        DebugLog.LogSink.log(BridgeKeys.BRIDGE_TAG, "adPageShow: $idx")
        ThreadUtil.execute { adPageShowOnUi(idx, strValue) }
    }

    /**
     * Dispatches command-style calls by case-insensitive name; isVisible matters only for the two
     * visibility commands, and unknown names are ignored.
     */
    override fun putString(
        method: String?,
        idx: Int,
        isVisible: Boolean,
        strValue: String?
    ) {
        DebugLog.LogSink.log(
            BridgeKeys.BRIDGE_TAG,
            "Do() - key: $method, intValue:$idx, strValue:$strValue"
        )
        // CLOSE runs loadAdOnUi, which closes full-screen, open and reward ads but loads banner
        // and native ones; a null strValue becomes "".
        if (method.equals(BridgeKeys.CLOSE, true)) {
            loadAd(idx, strValue ?: "")
            return
        }
        // LOAD_AND_SHOW goes through load2Show to the two-argument closeAdOnUi, which shows a
        // loaded ad or loads one to show.
        if (method.equals(BridgeKeys.LOAD_AND_SHOW, true)) {
            load2Show(idx, strValue ?: "")
            return
        }
        if (method.equals(BridgeKeys.PAGE_SHOW, true)) {
            adPageShow(idx, strValue)
            return
        }
        if (method.equals(BridgeKeys.PAGE_HIDE, true)) {
            adPageHide(idx, strValue)
            return
        }
        if (method.equals(BridgeKeys.SET_BANNER_VISIBLE, true)) {
            setBannerVisible(idx, isVisible)
            return
        }
        if (method.equals(BridgeKeys.UPDATE_NATIVE_LAYOUT, true)) {
            // A null layout string is dropped here; an empty one is dropped later in
            // updateNativeLayout.
            if (strValue != null) {
                updateNativeAdLayout(idx, strValue)
            }
            return
        }
        // RELOAD runs the one-argument closeAdOnUi, which acts only on banner and native slots.
        if (method.equals(BridgeKeys.RELOAD, true)) {
            reloadAd(idx)
            return
        }
        if (method.equals(BridgeKeys.SET_NATIVE_VISIBLE, true)) {
            setNativeVisible(idx, isVisible)
        }
    }

    /**
     * Each onCreate replaces the stored reference, so the bridge follows the most recently created
     * activity.
     */
    override fun onCreate(activity: Activity?) {
        super.onCreate(activity)
        activityRef = WeakReference(activity)
    }

    private fun reloadAd(idx: Int) {
        ThreadUtil.execute { closeAdOnUi(idx) }
    }

    @Synchronized
    private fun updateNativeAdLayout(idx: Int, jsonText: String?) {
        ThreadUtil.execute { updateNativeLayout(jsonText, idx) }
    }

    /**
     * Applies a JSON layout with keys x, y, w and h to the slot's native layout. Nothing changes
     * unless the slot has a native ad and its layout has been attached, since layoutParams stays
     * null until then.
     */
    private fun updateNativeLayout(jsonText: String?, idx: Int) {
        if (TextUtils.isEmpty(jsonText)) {
            return
        }
        val json = JSONObject(jsonText!!)
        getNativeAd(idx) ?: return
        val layout = getNativeLayout(idx)
        val targetX = json.optInt("x", -1)
        val targetY = json.optInt("y", -1)
        val targetWidth = json.optInt("w", -3)
        val targetHeight = json.optInt("h", -3)
        Logger.d(BridgeKeys.BRIDGE_TAG,
            "updateNativeAdLayoutXyWh(x,y,w,h) $targetX $targetY $targetWidth $targetHeight")
        val params = layout.layoutParams
        if (params == null) {
            Logger.w(BridgeKeys.BRIDGE_TAG, "updateNativeAdLayoutXyWh(x,y,w,h) layoutParams is null")
            return
        }
        // Only positive x and y move the view, so 0 or any lower value, including the -1 default,
        // leaves the position as it is.
        if (targetX > 0) {
            layout.x = targetX.toFloat()
        }
        if (targetY > 0) {
            layout.y = targetY.toFloat()
        }
        // Sizes of -3 or below keep the current size; other values pass through, so -1 and -2
        // become MATCH_PARENT and WRAP_CONTENT. For {"x":100,"w":-2} the layout moves to x 100,
        // wraps its width and keeps its height and y.
        val width = if (targetWidth <= -3) params.width else targetWidth
        val height = if (targetHeight <= -3) params.height else targetHeight
        params.width = width
        params.height = height
        // Assigning the params back makes the view request a new layout, so the changed size takes
        // effect.
        layout.layoutParams = params
        DebugLog.LogSink.log(
            BridgeKeys.BRIDGE_TAG,
            "updateNativeAdLayoutXyWh(x,y,w,h) after ${layout.x} ${layout.y} ${layout.layoutParams.width} ${layout.layoutParams.height}"
        )
    }

    /**
     * Closes the banner ad if the slot has one, otherwise the native ad; full-screen, open and
     * reward slots are left alone.
     */
    private fun closeAdOnUi(idx: Int) {
        val bannerAd = getBannerAd(idx)
        if (bannerAd != null) {
            bannerAd.close()
            return
        }
        val nativeAd = getNativeAd(idx)
        nativeAd?.close()
    }

    /**
     * True when there is no stored activity, when it has been collected, or when it is finishing;
     * unlike getActivity, it does not fall back to ActivityStack.
     */
    private fun isActivityGone(): Boolean {
        return activityRef?.get()?.isFinishing ?: true
    }

    /**
     * This and the other delegating overrides below only call the default implementations.
     */
    override fun onWindowFocusChanged(activity: Activity?, isFocusChanged: Boolean) {
        super.onWindowFocusChanged(activity, isFocusChanged)
    }

    override fun putValue(
        name: String?,
        idx: Int,
        isVisible: Boolean,
        strValue: String?,
        args: Any?
    ) {
        super.putValue(name, idx, isVisible, strValue, args)
    }

    /**
     * Sends a page-shown notice, with the raw strValue as event, to the first ad found in the
     * order full-screen, open, reward, banner, native; a slot with no ad does nothing.
     */
    private fun adPageShowOnUi(idx: Int, strValue: String?) {
        val fullScreenAd = getFullScreenAd(idx)
        if (fullScreenAd != null) {
            fullScreenAd.showPage(buildAdParams(strValue))
            return
        }
        val openAd = getOpenAd(idx)
        if (openAd != null) {
            openAd.showPage(buildAdParams(strValue))
            return
        }
        val rewardAd = getRewardAd(idx)
        if (rewardAd != null) {
            rewardAd.showPage(buildAdParams(strValue))
            return
        }
        val bannerAd = getBannerAd(idx)
        if (bannerAd != null) {
            bannerAd.showPage(buildAdParams(strValue))
            return
        }
        val nativeAd = getNativeAd(idx)
        if (nativeAd != null) {
            nativeAd.showPage(buildAdParams(strValue))
        }
    }

    /**
     * Mirrors adPageShowOnUi with hidePage, using the same probe order.
     */
    private fun adPageLeaveOnUi(idx: Int, strValue: String?) {
        val fullScreenAd = getFullScreenAd(idx)
        if (fullScreenAd != null) {
            fullScreenAd.hidePage(buildAdParams(strValue))
            return
        }
        val openAd = getOpenAd(idx)
        if (openAd != null) {
            openAd.hidePage(buildAdParams(strValue))
            return
        }
        val rewardAd = getRewardAd(idx)
        if (rewardAd != null) {
            rewardAd.hidePage(buildAdParams(strValue))
            return
        }
        val bannerAd = getBannerAd(idx)
        if (bannerAd != null) {
            bannerAd.hidePage(buildAdParams(strValue))
            return
        }
        val nativeAd = getNativeAd(idx)
        if (nativeAd != null) {
            nativeAd.hidePage(buildAdParams(strValue))
        }
    }

    /**
     * Wraps strValue unchanged, null included, as the event of a new AdParams.
     */
    fun buildAdParams(strValue: String?): AdParams {
        return AdParams().setEvent(strValue)
    }

    override fun setConfig(event: JSONObject?) {
        super.setConfig(event)
    }

    private fun setBannerVisible(idx: Int, isVisible: Boolean) {
        DebugLog.LogSink.log(BridgeKeys.BRIDGE_TAG, "setBannerVisible: $isVisible")
        ThreadUtil.execute { setBannerVisibleOnUi(idx, isVisible) }
    }

    /**
     * Showing also requests focus for the layout; hiding uses INVISIBLE, so the layout keeps its
     * space in the container. The layout is created if missing, even if it has never been
     * attached.
     */
    private fun setBannerVisibleOnUi(idx: Int, isVisible: Boolean) {
        try {
            val layout = getBannerLayout(idx)
            val visible = if (isVisible) View.VISIBLE.also {
                layout.requestFocus()
            } else {
                View.INVISIBLE
            }
            layout.visibility = visible
            Logger.d(
                BridgeKeys.BRIDGE_TAG,
                "bannerAd: " + layout.hashCode() + " visible=" + (layout.visibility == View.VISIBLE)
            )
        } catch (e: Exception) {
            DebugLog.LogSink.log(BridgeKeys.BRIDGE_TAG, "setBannerVisible: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Queues the two-argument closeAdOnUi, which shows a loaded ad or loads one to show, depending
     * on the slot's type.
     */
    private fun load2Show(idx: Int, strValue: String) {
        DebugLog.LogSink.log(BridgeKeys.BRIDGE_TAG, "load2Show $idx")
        ThreadUtil.execute { closeAdOnUi(idx, strValue) }
    }

    @Synchronized
    private fun loadAd(idx: Int, strValue: String) {
        ThreadUtil.execute { loadAdOnUi(idx) }
    }

    /**
     * Full-screen, open and reward ads are closed, while banner and native ads are loaded; errors
     * are caught and logged so they stay inside the queued task.
     */
    private fun loadAdOnUi(idx: Int) {
        try {
            val fullScreenAd = getFullScreenAd(idx)
            if (fullScreenAd != null) {
                fullScreenAd.close()
                return
            }
            val openAd = getOpenAd(idx)
            if (openAd != null) {
                openAd.close()
                return
            }
            val rewardAd = getRewardAd(idx)
            if (rewardAd != null) {
                rewardAd.close()
                return
            }
            val bannerAd = getBannerAd(idx)
            if (bannerAd != null) {
                bannerAd.load()
                return
            }
            val nativeAd = getNativeAd(idx)
            if (nativeAd != null) {
                // Loads into the slot's native layout using the id that AdConfig holds under
                // AD_ID_KEY for this slot, with "" as the default.
                nativeAd.load(
                    getNativeLayout(idx),
                    AdConfig.value(BridgeKeys.AD_ID_KEY, idx, ""))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.LogSink.log(BridgeKeys.BRIDGE_TAG, "loadAd error: " + e.message)
        }
    }

    /**
     * Probes reward first, then full-screen and open, and calls showLoaded on the first match with
     * strValue as event; banner slots go to the delayed loadBanner and native slots to
     * load2ShowNative.
     */
    private fun closeAdOnUi(idx: Int, strValue: String) {
        val rewardAd = getRewardAd(idx)
        if (rewardAd != null) {
            val params = AdParams()
            params.setEvent(strValue)
            rewardAd.showLoaded(params)
            return
        }
        val fullScreenAd = getFullScreenAd(idx)
        if (fullScreenAd != null) {
            val params = AdParams()
            params.setEvent(strValue)
            fullScreenAd.showLoaded(params)
            return
        }
        val openAd = getOpenAd(idx)
        if (openAd != null) {
            val params = AdParams()
            params.setEvent(strValue)
            openAd.showLoaded(params)
            return
        }
        val bannerAd = getBannerAd(idx)
        if (bannerAd != null) {
            loadBanner(idx, strValue)
            return
        }
        val nativeAd = getNativeAd(idx)
        if (nativeAd != null) {
            load2ShowNative(idx, strValue)
        }
    }

    /**
     * Checks the activity once, before the 2000 ms wait, and not again afterwards; the load itself
     * runs in loadBannerOnUi after the delay.
     */
    @Synchronized
    private fun loadBanner(idx: Int, strValue: String?) {
        DebugLog.LogSink.log(BridgeKeys.BRIDGE_TAG, "load to show banner:$idx, string:$strValue")
        if (isActivityGone()) {
            DebugLog.LogSink.log(BridgeKeys.BRIDGE_TAG, "activity does not exist")
            return
        }
        ThreadUtil.executeDelayed({ loadBannerOnUi(idx, strValue) }, 2000L)
    }

    private fun loadBannerOnUi(idx: Int, strValue: String?) {
        try {
            val bannerAd = getBannerAd(idx) ?: return
            val config = if (TextUtils.isEmpty(strValue)) null else JSONObject(strValue!!)
            // Only the nested "event" object is passed on, serialized: for
            // {"isTop":false,"event":{"k":1}} the event is {"k":1}, and without that key it is "".
            // A malformed strValue throws and is logged below.
            val event = config?.optJSONObject("event")?.toString() ?: ""
            // Attaching first puts the layout in the container, so both branches below work on the
            // same attached view, which getBannerLayout returns again.
            val layout = attachBannerLayout(idx, config)
            val params = AdParams()
            params.setEvent(event)
            // A ready banner is shown at once; otherwise it loads into the layout with the same
            // params.
            if (bannerAd.isReady(false)) {
                bannerAd.showAd(getBannerLayout(idx), params)
            } else {
                bannerAd.loadInto(layout, params)
            }
        } catch (e: Exception) {
            DebugLog.LogSink.log(BridgeKeys.BRIDGE_TAG, "load to show banner error: " + e.message)
        }
    }

    @Synchronized
    private fun load2ShowNative(idx: Int, strValue: String?) {
        if (isActivityGone()) {
            DebugLog.LogSink.log(BridgeKeys.BRIDGE_TAG, "activity does not exist")
        } else {
            ThreadUtil.execute { show2ShowNative(strValue, idx) }
        }
    }

    /**
     * Unlike the banner path, the whole strValue is the event here, with null becoming ""; the
     * native layout is re-attached at wrap-content size before the show or load.
     */
    private fun show2ShowNative(strValue: String?, idx: Int) {
        try {
            val nativeAd = getNativeAd(idx) ?: return
            val targetLayout = attachNativeLayout(idx, strValue)
            val params = AdParams()
            params.setEvent(strValue ?: "")
            // A ready ad is shown at once; otherwise it loads into the attached layout using
            // AdConfig's AD_ID_KEY id for the slot.
            if (nativeAd.isReady(false)) {
                nativeAd.showNative(params)
            } else {
                nativeAd.loadInto(
                    targetLayout,
                    AdConfig.value(BridgeKeys.AD_ID_KEY, idx, ""),
                    params
                )
            }
        } catch (e: Exception) {
            DebugLog.LogSink.log(BridgeKeys.BRIDGE_TAG, "load2ShowNative: ${e.printStackTrace()}")
            e.printStackTrace()
        }
    }

    override fun onDestroy(activity: Activity?) {
        super.onDestroy(activity)
    }

    override fun getInt(
        method: String?,
        idx: Int,
        strValue: String?
    ): Int? {
        return super.getInt(method, idx, strValue)
    }

    override fun getLong(
        method: String?,
        idx: Int,
        strValue: String?
    ): Long? {
        return super.getLong(method, idx, strValue)
    }

    override fun onStop(activity: Activity?) {
        super.onStop(activity)
    }

    /**
     * Queues the change; setNativeVisibleOnUi works like the banner version, but on the slot's
     * native layout.
     */
    private fun setNativeVisible(idx: Int, isVisible: Boolean) {
        DebugLog.LogSink.log(BridgeKeys.BRIDGE_TAG, "setNativeVisible: position=$idx,isVisible= $isVisible")
        ThreadUtil.execute { setNativeVisibleOnUi(idx, isVisible) }
    }

    /**
     * Showing requests focus first; hiding uses INVISIBLE, so the layout keeps its space, and a
     * missing layout is created even if never attached.
     */
    private fun setNativeVisibleOnUi(idx: Int, isVisible: Boolean) {
        try {
            val layout = getNativeLayout(idx)
            val visible = if (isVisible) View.VISIBLE.also {
                layout.requestFocus()
            } else {
                View.INVISIBLE
            }
            layout.visibility = visible
            Logger.d(
                BridgeKeys.BRIDGE_TAG,
                "nativeAd: " + layout.hashCode() + " visible=" + (layout.visibility == View.VISIBLE)
            )
        } catch (e: Exception) {
            DebugLog.LogSink.log(BridgeKeys.BRIDGE_TAG, "setNativeVisible: " + e.message)
            e.printStackTrace()
        }
    }



    override fun getBooleanWithDefault(
        method: String?,
        strValue: String?,
        idx: Int
    ): Boolean? {
        return super.getBooleanWithDefault(method, strValue, idx)
    }

    override fun getString(
        method: String?,
        idx: Int,
        strValue: String?
    ): String? {
        return super.getString(method, idx, strValue)
    }

    override fun getFloat(
        method: String?,
        idx: Int,
        strValue: String?
    ): Float? {
        return super.getFloat(method, idx, strValue)
    }

    override fun onPause(activity: Activity?) {
        super.onPause(activity)
    }

    override fun onResume(activity: Activity?) {
        super.onResume(activity)
    }

    override fun getObject(
        method: String?,
        idx: Int,
        strValue: String?
    ): Any? {
        return super.getObject(method, idx, strValue)
    }

    override fun getDouble(
        method: String?,
        idx: Int,
        strValue: String?
    ): Double? {
        return super.getDouble(method, idx, strValue)
    }

    override fun remove(
        method: String?,
        idx: Int,
        strValue: String?
    ) {
        super.remove(method, idx, strValue)
    }

    override fun onStart(activity: Activity?) {
        super.onStart(activity)
    }
}
