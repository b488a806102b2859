/*
 * Holds a Div2View privately and exposes no members of its own.
 */
package unnamed

import com.yandex.div.core.view2.Div2View

class Div2ViewHolder(private val div2View: Div2View)
