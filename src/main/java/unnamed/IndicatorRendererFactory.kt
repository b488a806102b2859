package unnamed

import com.yandex.div.internal.widget.indicator.bsi

/**
 * Factory that produces the appropriate [IndicatorRenderer] for a given
 * [IndicatorStyle]'s shape type.
 *
 * The [bsi] sealed-class value carries one of two shape variants.
 * This factory selects the appropriate renderer implementation for each
 * shape variant.
 */
object IndicatorRendererFactory {
    fun create(style: IndicatorStyle): IndicatorRenderer {
        // The when has no else branch, so each bsi variant must map to a renderer here or this
        // stops compiling.
        return when (style.shape()) {
            is bsi.eDa -> RoundedRectItemDrawer(style)
            is bsi.y7sP -> SecondaryIndicatorRenderer(style)
        }
    }
}
