package unnamed

import androidx.annotation.Px
import kotlin.math.max
import kotlin.math.min
import coil.size.Scale as ContentScale2

object ScaleCalculator {

    @JvmStatic
    fun computeScale(
        @Px srcWidth: Int,
        @Px srcHeight: Int,
        @Px dstWidth: Int,
        @Px dstHeight: Int,
        scale: ContentScale2
    ): Double {
        val wScale = dstWidth.toDouble() / srcWidth
        val hScale = dstHeight.toDouble() / srcHeight
        return when (scale) {
            ContentScale2.FILL -> {
                max(wScale, hScale)
            }
            ContentScale2.FIT -> {
                min(wScale, hScale)
            }
        }
    }

    @JvmStatic
    fun computeScaleDouble(
        @Px srcWidth: Double,
        @Px srcHeight: Double,
        @Px dstWidth: Double,
        @Px dstHeight: Double,
        scale: ContentScale2
    ): Double {
        val wScale = dstWidth / srcWidth
        val hScale = dstHeight / srcHeight
        return when (scale) {
            ContentScale2.FILL -> {
                max(wScale, hScale)
            }
            ContentScale2.FIT -> {
                min(wScale, hScale)
            }
        }
    }

    @JvmStatic
    fun computeSampleSize(
        @Px srcWidth: Int,
        @Px srcHeight: Int,
        @Px dstWidth: Int,
        @Px dstHeight: Int,
        scale: ContentScale2
    ): Int {
        val wSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
        val hSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
        val sampleSize = when (scale) {
            ContentScale2.FILL -> {
                min(wSampleSize, hSampleSize)
            }
            ContentScale2.FIT -> {
                max(wSampleSize, hSampleSize)
            }
        }
        return sampleSize.coerceAtLeast(1)
    }
}
