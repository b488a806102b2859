// Stand-in for DivKit's view-pool factory (not served here): only named by the view pool.
package com.yandex.div.internal.viewpool

import android.view.View

interface ViewFactory<T : View>
