/*
 * Main-thread callbacks for a drawable load; all three have empty default bodies, so implementers
 * override only what they need.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

interface DrawableTarget {

    @MainThread
    fun onStart(placeholder: Drawable?) {
    }

    @MainThread
    fun onError(error: Drawable?) {
    }

    @MainThread
    fun onSuccess(result: Drawable) {
    }
}
