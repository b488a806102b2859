// Stand-in for DivKit's page-indicator parts (not served here): the style, the renderer interface its placer and drawers implement, the circle drawer.
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.yandex.div.internal.widget.indicator.bsi
import com.yandex.div.internal.widget.indicator.eDa

class IndicatorStyle(val activeShape: bsi, val inactiveShape: bsi) {
    val shape: bsi get() = activeShape
    fun shape(): bsi = activeShape
}

/** What an indicator asks of its item placer and of its item drawer; each implements its part. */
interface IndicatorRenderer {
    fun getItemColor(position: Int): Int = throw UnsupportedOperationException("not an item placer")
    fun getItemSize(position: Int): Int = throw UnsupportedOperationException("not an item placer")
    fun getItemShape(position: Int): eDa = throw UnsupportedOperationException("not an item placer")
    fun getItemSpacing(position: Int): Float = throw UnsupportedOperationException("not an item placer")
    fun setItemWidth(width: Float) {}
    fun setItemCount(count: Int) {}
    fun onPageSelected(position: Int) {}
    fun onPageScrolled(position: Int, positionOffset: Float) {}
    fun updateSpaceBetweenCenters(spaceBetweenCenters: Float) {}
    fun computeItemRect(cx: Float, cy: Float, pagerWidth: Float, isRtl: Boolean): RectF? = null
    fun drawItem(canvas: Canvas, drawX: Float, drawY: Float, itemSize: eDa, color: Int, borderWidth: Float, borderColor: Int) {}
    fun drawShape(canvas: Canvas, rect: RectF) {}
}

interface IndicatorRenderer2

/** Draws circle items. */
class SecondaryIndicatorRenderer(private val style: IndicatorStyle) : IndicatorRenderer {
    private val paint = Paint()

    override fun drawItem(canvas: Canvas, drawX: Float, drawY: Float, itemSize: eDa, color: Int, borderWidth: Float, borderColor: Int) {
        paint.color = color
        canvas.drawCircle(drawX, drawY, itemSize.eDa() / 2, paint)
    }

    override fun drawShape(canvas: Canvas, rect: RectF) {
        paint.color = style.shape.bsi()
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2, paint)
    }
}
