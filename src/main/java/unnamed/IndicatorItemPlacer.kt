/*
 * Computes where a pager indicator's moving item is drawn, stretching it from the current center
 * toward the next as a page scrolls. Callers push state through the setters and the paging
 * callbacks, and computeItemRect then reads that state to place the item around a given center.
 * Color, size and spacing come from styleParams.activeShape, and the shape is built once in init.
 */
package unnamed

import android.graphics.RectF

class IndicatorItemPlacer(private val styleParams: IndicatorStyle) : IndicatorRenderer {

    private var itemCount = 0
    /**
     * The item stretches by at most this distance toward the next position.
     */
    private var spaceBetweenCenters = 0F

    private var itemWidth = 0F
    private var currentPosition = 0
    private var positionOffset = 0F

    private val itemShape: com.yandex.div.internal.widget.indicator.eDa
    /**
     * Every computeItemRect call returns this same instance, so a caller that needs to keep a
     * result must copy it.
     */
    private val itemRect = RectF()

    init {
        itemShape = when (val baseShape = styleParams.activeShape) {
            is com.yandex.div.internal.widget.indicator.bsi.y7sP -> baseShape.DAgsVC09()
            is com.yandex.div.internal.widget.indicator.bsi.eDa ->
                // widen the rounded item by its stroke width
                com.yandex.div.internal.widget.indicator.eDa.eDa_2.DAgsVC09(
                    baseShape.DAgsVC09(),
                    baseShape.DAgsVC09().kz4GhC() + baseShape.kz4GhC(),
                    baseShape.DAgsVC09().LxW3Nj1() + baseShape.kz4GhC(),
                    0f,
                    4,
                    null
                )
        }
    }

    /**
     * Position is ignored here and in the size, shape and spacing getters, so every item takes the
     * active shape's values.
     */
    override fun getItemColor(position: Int): Int {
        return styleParams.activeShape.bsi()
    }

    override fun getItemSize(position: Int): Int {
        return styleParams.activeShape.y7sP()
    }

    override fun getItemShape(position: Int): com.yandex.div.internal.widget.indicator.eDa {
        return itemShape
    }

    override fun setItemWidth(width: Float) {
        itemWidth = width
    }

    override fun getItemSpacing(position: Int): Float {
        return styleParams.activeShape.eDa();
    }

    override fun setItemCount(count: Int) {
        itemCount = count
    }

    override fun onPageSelected(position: Int) {
        currentPosition = position
    }

    override fun updateSpaceBetweenCenters(spaceBetweenCenters: Float) {
        this.spaceBetweenCenters = spaceBetweenCenters
    }

    override fun onPageScrolled(position: Int, positionOffset: Float) {
        currentPosition = position
        this.positionOffset = positionOffset
    }

    override fun computeItemRect(
        cx: Float,
        cy: Float,
        pagerWidth: Float,
        isRtl: Boolean,
    ): RectF {
        // If setItemWidth never set a nonzero width, a value from inactiveShape is used instead.
        val contextItemWidth = itemWidth.takeIf { it != 0f } ?: styleParams.inactiveShape.DAgsVC09().eDa()

        itemRect.top = cy - styleParams.inactiveShape.DAgsVC09().y7sP() / 2f

        // Left to right, with spaceBetweenCenters 20, width 10, cx 50 and offset 0.25, right is
        // 50+min(10,20)+5=65 and left is 50+max(-10,0)-5=45. At offset 0.75 they become 75 and 55,
        // so the leading edge reaches the next center halfway through the scroll and the trailing
        // edge follows. The RTL branch mirrors this to the left.
        if (isRtl) {
            itemRect.right = cx - (spaceBetweenCenters * (positionOffset - 0.5f) * 2f)
                .coerceAtLeast(0f) + contextItemWidth / 2f
            itemRect.left = cx - (spaceBetweenCenters * (positionOffset) * 2f)
                .coerceAtMost(spaceBetweenCenters) - contextItemWidth / 2f
        } else {
            itemRect.right = cx + (spaceBetweenCenters * (positionOffset) * 2f)
                .coerceAtMost(spaceBetweenCenters) + contextItemWidth / 2f
            itemRect.left = cx + (spaceBetweenCenters * (positionOffset - 0.5f) * 2f)
                .coerceAtLeast(0f) - contextItemWidth / 2f
        }

        itemRect.bottom = cy + styleParams.inactiveShape.DAgsVC09().y7sP() / 2f

        // This moves the item back inside 0..pagerWidth without resizing it; if the item is wider
        // than the pager, the right-edge shift runs last and wins.
        if (itemRect.left < 0f) {
            itemRect.offset(-itemRect.left, 0f)
        }
        if (itemRect.right > pagerWidth) {
            itemRect.offset(-(itemRect.right - pagerWidth), 0f)
        }

        return itemRect
    }
}
