/*
 * Draws indicator items and the indicator shape as rounded rectangles on a Canvas, using one fill
 * Paint and one stroke Paint that are reused across calls. drawItem centers a rectangle on drawX
 * and drawY from the item's size, pulls it in by half the border width, then draws the fill and,
 * if needed, the border. drawShape fills and outlines a rect it is given, taking the colors,
 * border width and corner radius from params.shape.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.yandex.div.internal.widget.indicator.bsi
import com.yandex.div.internal.widget.indicator.eDa
import kotlin.math.ceil

internal class RoundedRectItemDrawer(
    private val params: IndicatorStyle
) : IndicatorRenderer {

    /**
     * These Paints and the rect are reused on every draw, and each call overwrites their color,
     * stroke width and bounds.
     */
    private val fillPaint = Paint()
    private val strokePaint = Paint().apply { style = Paint.Style.STROKE }
    private val rect = RectF()

    override fun drawItem(
        canvas: Canvas,
        drawX: Float,
        drawY: Float,
        itemSize: eDa,
        color: Int,
        borderWidth: Float,
        borderColor: Int
    ) {
        // Throws ClassCastException if any other size kind is passed.
        itemSize as eDa.eDa_2
        fillPaint.color = color

        with(rect) {
            // Each edge is rounded up, so drawX 10.4 with a horizontal extent of 5 gives left
            // ceil(7.9) = 8 and right ceil(12.9) = 13.
            left = ceil((drawX - itemSize.kz4GhC() / 2)).toFloat()
            right = ceil((drawX + itemSize.kz4GhC() / 2)).toFloat()
            top = ceil((drawY - itemSize.LxW3Nj1() / 2)).toFloat()
            bottom = ceil((drawY + itemSize.LxW3Nj1() / 2)).toFloat()

            // Keep the stroke inside the item bounds.
            if (borderWidth > 0) {
                // With borderWidth 2 each edge moves in by 1, so the stroke, which is centered on
                // the edge, ends at the original bounds.
                left += borderWidth / 2
                right -= borderWidth / 2
                top += borderWidth / 2
                bottom -= borderWidth / 2
            }

            canvas.drawRoundRect(
                rect,
                itemSize.D9V48o(),
                itemSize.D9V48o(),
                fillPaint
            )

            // The border is drawn after the fill so it sits on top, and it is skipped when its
            // color is transparent or its width is zero.
            if (borderColor != Color.TRANSPARENT && borderWidth != 0f) {
                strokePaint.color = borderColor
                strokePaint.strokeWidth = borderWidth

                canvas.drawRoundRect(
                    rect,
                    itemSize.D9V48o(),
                    itemSize.D9V48o(),
                    strokePaint
                )
            }
        }
    }

    override fun drawShape(
        canvas: Canvas,
        rect: RectF
    ) {
        // Throws ClassCastException if the shape is any other kind; the corner radius comes from
        // the shape's item size.
        val shape = params.shape as bsi.eDa
        val itemSize = shape.DAgsVC09()

        fillPaint.color = params.shape.bsi()

        canvas.drawRoundRect(
            rect,
            itemSize.D9V48o(),
            itemSize.D9V48o(),
            fillPaint
        )

        // Unlike drawItem, the rect is not pulled in here, so half of the stroke falls outside the
        // given rect.
        if (shape.LxW3Nj1() != Color.TRANSPARENT && shape.kz4GhC() != 0f) {
            strokePaint.color = shape.LxW3Nj1()
            strokePaint.strokeWidth = shape.kz4GhC()

            canvas.drawRoundRect(
                rect,
                itemSize.D9V48o(),
                itemSize.D9V48o(),
                strokePaint
            )
        }
    }
}
