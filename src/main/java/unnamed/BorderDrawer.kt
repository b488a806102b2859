/*
 * Paints a box's solid background and stroke border onto a Canvas, optionally with rounded
 * corners. The corner radii and the stroke paint are set up once at construction. Each public draw
 * method picks an eight-value radii array and hands it to drawBackground, which fills and then
 * calls drawBorder; both build their shape through buildPath.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.DisplayMetrics
import kotlin.math.max

internal class BorderDrawer(
    private val metrics: DisplayMetrics,
    private val border: Border?,
    private val background: Background?,
    private val canvas: Canvas,
    private val resolver: ExpressionResolver,
) {
    private val paint = Paint()
    /**
     * Null when there is no border, in which case drawRadiusRect draws square corners and the side
     * methods pass all zeros.
     */
    private val radii = border?.let { CornerRadii.calculate(it, metrics, resolver) }

    init {
        border?.also {
            paint.apply {
                style = Paint.Style.STROKE
                isAntiAlias = true
                // An unset stroke width or color keeps the Paint default.
                strokeWidth = it.stroke?.width(resolver, metrics) ?: strokeWidth
                color = it.stroke?.color?.evaluate(resolver) ?: color
            }
        }
    }

    private fun drawBorder(radii: FloatArray?, left: Float, top: Float, right: Float, bottom: Float) {
        // A border without a stroke draws nothing.
        val curBorder = border?.stroke ?: return
        val bounds = RectF()
        // Inset by half the stroke so the stroke stays inside the bounds
        val strokeHalf = curBorder.width(resolver, metrics) / 2
        // Width 4 gives strokeHalf 2, so left 0 and right 100 become 2 and 98; every edge is
        // clamped at zero.
        bounds.set(
            max(0.0F, left + strokeHalf),
            max(0.0F, top + strokeHalf),
            max(0.0F, right - strokeHalf),
            max(0.0F, bottom - strokeHalf),
        )

        // Shrinks each radius by strokeHalf, clamped at zero (10 becomes 8, 1 becomes 0); the
        // clone keeps the caller's array, including the shared radii, unchanged.
        val borderRadii = radii?.clone()?.also { array ->
            radii.forEachIndexed {
                    index, _ -> array[index] =
                max(0.0F, radii[index] - strokeHalf)
            }
        }

        canvas.drawPath(
            buildPath(borderRadii, bounds),
            paint,
        )
    }

    private fun drawBackground(path: FloatArray?, left: Float, top: Float, right: Float, bottom: Float) {
        val bounds = RectF()
        bounds.set(left, top, right, bottom)

        // Only a SolidBackground is filled, and before the border, so the stroke lands on top.
        val backgroundValue = background?.value()
        if (backgroundValue is SolidBackground) {
            val backgroundPaint = Paint().apply {
                style = Paint.Style.FILL
                color = backgroundValue.color.evaluate(resolver)
            }
            canvas.drawPath(buildPath(path, bounds), backgroundPaint)
        }

        drawBorder(path, left, top, right, bottom)
    }

    /**
     * Null radii give a sharp rect; otherwise addRoundRect reads eight values as x,y pairs for
     * top-left, top-right, bottom-right and bottom-left.
     */
    private fun buildPath(radii: FloatArray?, bounds: RectF): Path {
        val result = Path()
            .apply {
                reset()
                radii?.let {
                    addRoundRect(bounds, radii, Path.Direction.CW)
                } ?: run {
                    addRect(bounds, Path.Direction.CW)
                }
                close()
            }

        return result
    }

    // Keeps only the top-left and bottom-left corner radii
    fun drawStartSide(left: Float, top: Float, right: Float, bottom: Float) {
        val fg = FloatArray(8)
        if (radii != null) {
            fg[0] = radii[0]
            fg[1] = radii[1]
            fg[2] = 0.0F
            fg[3] = 0.0F
            fg[4] = 0.0F
            fg[5] = 0.0F
            fg[6] = radii[6]
            fg[7] = radii[7]
        }

        drawBackground(fg, left, top, right, bottom)
    }

    // Keeps only the top-right and bottom-right corner radii
    fun drawEndSide(left: Float, top: Float, right: Float, bottom: Float) {
        // Indexes 2 to 5 are the top-right and bottom-right pairs.
        val fg = FloatArray(8)
        if (radii != null) {
            fg[0] = 0.0F
            fg[1] = 0.0F
            fg[2] = radii[2]
            fg[3] = radii[3]
            fg[4] = radii[4]
            fg[5] = radii[5]
            fg[6] = 0.0F
            fg[7] = 0.0F
        }

        drawBackground(fg, left, top, right, bottom)
    }

    fun drawPlainRect(left: Float, top: Float, right: Float, bottom: Float) {
        // An all-zero array gives square corners through the rounded-rect path.
        drawBackground(FloatArray(8), left, top, right, bottom)
    }

    fun drawRadiusRect(left: Float, top: Float, right: Float, bottom: Float) {
        drawBackground(radii, left, top, right, bottom)
    }
}
