// Stand-in for DivKit's page-indicator shapes (not served here), under the names the pieces use: item sizes (eDa) and item shapes (bsi).
package com.yandex.div.internal.widget.indicator

/** An item's size. */
abstract class eDa {
    /** Width. */
    abstract fun eDa(): Float
    /** Height. */
    abstract fun y7sP(): Float

    /** A rounded rectangle: width, height, corner radius. */
    class eDa_2(private val width: Float, private val height: Float, private val radius: Float) : eDa() {
        override fun eDa() = width
        override fun y7sP() = height
        fun kz4GhC() = width
        fun LxW3Nj1() = height
        fun D9V48o() = radius

        companion object {
            /** A copy of [source] with the given width, height and radius; bit 4 of [mask] keeps the source's radius. */
            @JvmStatic
            fun DAgsVC09(source: eDa_2, width: Float, height: Float, radius: Float, mask: Int, marker: Any?) =
                eDa_2(width, height, if (mask and 4 != 0) source.radius else radius)
        }
    }
}

/** An item's shape: its color, size and the spacing after it. */
sealed class bsi(private val color: Int, private val spacing: Float) {
    /** Color. */
    fun bsi() = color
    /** Spacing. */
    fun eDa() = spacing
    /** Size. */
    abstract fun DAgsVC09(): com.yandex.div.internal.widget.indicator.eDa
    /** Size in whole pixels (its width). */
    fun y7sP(): Int = DAgsVC09().eDa().toInt()

    /** A rounded rectangle with a stroke. */
    class eDa(color: Int, spacing: Float, private val size: com.yandex.div.internal.widget.indicator.eDa.eDa_2, private val strokeWidth: Float, private val strokeColor: Int) : bsi(color, spacing) {
        override fun DAgsVC09() = size
        /** Stroke width. */
        fun kz4GhC() = strokeWidth
        /** Stroke color. */
        fun LxW3Nj1() = strokeColor
    }

    /** A circle. */
    class y7sP(color: Int, spacing: Float, private val size: com.yandex.div.internal.widget.indicator.eDa) : bsi(color, spacing) {
        override fun DAgsVC09() = size
    }
}
