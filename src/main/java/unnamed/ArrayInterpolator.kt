/*
 * Maps an animation's progress onto a curve given as evenly spaced sample values, interpolating
 * linearly between the two samples around the input. Inputs at or beyond either end return exactly
 * 0 or 1.
 */
package unnamed

import android.view.animation.Interpolator

@Suppress("SpellCheckingInspection")
abstract class ArrayInterpolator(private val values: FloatArray) : Interpolator {

    private val stepSize: Float = 1f / values.lastIndex

    override fun getInterpolation(proportion: Float): Float {
        if (proportion <= 0f) return 0f
        if (proportion >= 1f) return 1f

        // Proportion in relation to each step
        val index = (proportion * values.lastIndex).toInt().coerceAtMost(values.size - 2)
        // With 5 values, stepSize is 0.25. Proportion 0.6 gives index 2 and segmentProportion (0.6
        // − 0.5) / 0.25 = 0.4, so the result lies 40% of the way from values[2] to values[3].
        val segmentProportion = (proportion - (index * stepSize)) / stepSize

        return values[index] + segmentProportion * (values[index + 1] - values[index])
    }
}
