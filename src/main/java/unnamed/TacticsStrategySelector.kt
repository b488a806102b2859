/*
 * Maps a bean's type string to a strategy factory and returns the SessionHost it builds. The
 * serial and parallel factories are registered at construction, and a single shared instance is
 * created lazily.
 */
package unnamed

import java.util.LinkedHashMap

class TacticsStrategySelector private constructor() {
    private val strategies: MutableMap<String, StrategyFactory>

    init {
        strategies = LinkedHashMap()
        strategies.put("serial", SerialStrategyFactory())
        strategies.put("parallel", ParallelStrategyFactory())
    }

    fun select(tacticsBean: AdSourceBean): SessionHost {
        // An unregistered type yields no factory, so control reaches the serial fallback.
        val factory: StrategyFactory? = strategies.get(tacticsBean.getType())

        if (factory != null) {
            val strategy: SessionHost? = factory.create(tacticsBean)
            if (strategy != null) {
                return strategy
            }
        }

        // Unknown type or no result: fall back to the serial strategy
        return strategies.get("serial")!!.create(tacticsBean)
    }

    companion object {
        val instance: TacticsStrategySelector by lazy { TacticsStrategySelector() }
    }
}
