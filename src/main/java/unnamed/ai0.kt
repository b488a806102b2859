package unnamed

import com.yandex.div.internal.widget.tabs.ScrollableViewPager

/** Controller class for the custom ViewPager. */
class ViewPagerController(private val scrollableViewPager: ScrollableViewPager) {
    /** Set the current page of the ViewPager.
     *  @param itemIndex The index of the page to set.
     */
    fun setCurrentPage(itemIndex: Int) {
        // Passing true animates the page change instead of jumping straight to the page.
        scrollableViewPager.setCurrentItem(itemIndex, /* smoothScroll= */ true)
    }

    /** Get the current page of the ViewPager. */
    fun getCurrentPage(): Int {
        return scrollableViewPager.getCurrentItem()
    }
}
