/*
 * Converts pixel lengths to dp by dividing by the context's display density, optionally rounded.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

internal object DisplayUnits {

    fun pxToDp(px: Float, context: Context): Float {
        return px / getDensity(context);
    }

    fun pxToDpRounded(px: Float, context: Context): Int {
        // Adding 0.5 then truncating rounds to nearest: 3.6 dp gives 4, 3.4 gives 3.
        return (pxToDp(px, context) + 0.5f).toInt()
    }

    fun getDensity(context: Context): Float {
        val resources: Resources = context.getResources()
        val metrics: DisplayMetrics = resources.getDisplayMetrics()
        return metrics.density
    }

}
