/*
 * Collects pagers and indicators under shared ids, then bindAll links them in one pass. It calls
 * bsi on each pager and bsi(pager) on that id's indicators.
 */
package unnamed

import com.yandex.div.core.view2.divs.widgets.DivPagerIndicatorView
import com.yandex.div.core.view2.divs.widgets.DivPagerView

class PagerIndicatorBinder {
    /**
     * One pager per id; adding the same id again replaces the earlier one.
     */
    private val pagers = mutableMapOf<String, DivPagerView>()
    private val indicators = mutableMapOf<String, MutableList<DivPagerIndicatorView>>()

    fun addPager(pagerId: String, divPagerView: DivPagerView) {
        pagers[pagerId] = divPagerView
    }

    fun addIndicator(pagerId: String, divPagerIndicatorView: DivPagerIndicatorView) {
        indicators.getOrPut(pagerId) { mutableListOf() }.add(divPagerIndicatorView)
    }

    // Connects every registered indicator to the pager with the same id, then forgets both.
    fun bindAll() {
        // Indicators whose id has no pager are never bound but are still dropped below.
        pagers.forEach { (id, pager) ->
            pager.bsi()
            indicators[id]?.forEach { indicator ->
                indicator.bsi(pager)
            }
        }
        // Each registration is bound at most once; later adds start from empty maps.
        pagers.clear()
        indicators.clear()
    }
}
