// Stand-in for the DivKit configuration part that DivViewConfig names ViewPool (not served here; not the view pool,
// unnamed.ViewPool): only its default is named.
package com.yandex.div.core

interface ViewPool {
    companion object {
        @JvmField
        val DEFAULT: ViewPool = object : ViewPool {}
    }
}
