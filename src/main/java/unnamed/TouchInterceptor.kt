/*
 * Lets a component decide whether a ViewGroup intercepts a given touch MotionEvent.
 */
package unnamed

import android.view.MotionEvent
import android.view.ViewGroup

interface TouchInterceptor {
    fun onInterceptTouch(target: ViewGroup, event: MotionEvent): Boolean
}
