// Stand-in for DivKit's card view (not served here): the view a card is shown in, with its card's tag and data, error collectors and release visitor.
package com.yandex.div.core.view2

import android.content.Context
import android.widget.FrameLayout
import unnamed.DivViewFacade
import unnamed.ErrorCollector
import unnamed.ReleaseViewVisitor

open class Div2View(context: Context) : FrameLayout(context), DivViewFacade {
    var dataTag: String = ""
    var divData: Any? = null
    val viewComponent = ViewComponent()
    val releaseViewVisitor = ReleaseViewVisitor()

    class ViewComponent {
        private val errorCollectors = ErrorCollectors()
        /** The error collectors. */
        fun y7sP() = errorCollectors
    }

    /** The error collectors, one a card. */
    class ErrorCollectors {
        private val collectors = HashMap<String, ErrorCollector>()
        /** The collector of the card with this tag. */
        fun y7sP(tag: String, data: Any?): ErrorCollector = collectors.getOrPut(tag) { ErrorCollector() }
    }
}

/** The resolver a tooltip was shown with. */
class y7sP
