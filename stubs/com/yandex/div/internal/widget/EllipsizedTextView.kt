// Stand-in for DivKit's text view that ellipsizes to its height (not served here).
package com.yandex.div.internal.widget

import android.content.Context
import android.widget.TextView

open class EllipsizedTextView(context: Context) : TextView(context)
