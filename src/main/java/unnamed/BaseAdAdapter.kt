package unnamed

/**
 * Base of the waterfall strategies (SerialAdLoader, ParallelAdapter): the bean they are built
 * with, the runner-up of their last auction and the revenue data their ads last reported.
 */
abstract class BaseAdAdapter(protected val bean: AdSourceBean) : SessionHost {
    private var secondBest: AdSource? = null
    private val requestInfo = mutableMapOf<String, String>()

    protected val listener: AdStateListener?
        get() = bean.listener

    fun getAdBean(): AdSourceBean = bean

    /** The ad unit the strategy loads for. */
    fun getAdScope(): String = bean.unitId

    /** The ad type, as the logs name the unit. */
    fun getAdName(): String = bean.adFormat

    override fun getTag(): String = bean.type

    /** The runner-up of the last auction. */
    override fun getComponentName(): AdSource? = secondBest

    fun setSecondBest(adSource: AdSource?) {
        secondBest = adSource
    }

    /** Keeps the revenue data that a shown ad reported. */
    fun recordRevenue(map: Map<String, String>) {
        requestInfo.putAll(map)
    }

    fun getRequestInfo(): Map<String, String> = requestInfo.toMap()

    /**
     * The network ads of one waterfall entry. The platforms that make them (ProviderCache) are
     * not in the build yet, so an entry gives none.
     */
    protected fun adSourceList(adType: String, unitId: String, zone: AdRequestBuilder): List<AdSource> = emptyList()
}
