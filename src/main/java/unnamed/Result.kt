package unnamed

import android.graphics.drawable.Drawable

sealed class Result {

    abstract fun getDrawable(): Drawable?

    abstract fun getLayer(): IconSource
}
