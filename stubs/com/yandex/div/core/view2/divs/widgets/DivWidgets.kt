// Stand-in for DivKit's input, pager and pager-indicator views (not served here).
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

open class DivInputView(context: Context) : EditText(context)

open class DivPagerView(context: Context) : FrameLayout(context) {
    var currentItem = 0

    /** The page shown. */
    fun bsi(): Int = currentItem
}

open class DivPagerIndicatorView(context: Context) : View(context) {
    var pager: DivPagerView? = null
        private set

    /** Attaches the pager whose pages this indicator shows. */
    fun bsi(pager: DivPagerView) {
        this.pager = pager
    }
}
