/*
 * Extension that returns this interpolator wrapped in a new InterpolatorWrapper.
 */
package unnamed

import android.view.animation.Interpolator

fun Interpolator.wrap(): Interpolator {
    return InterpolatorWrapper(this)
}
