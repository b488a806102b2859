/*
 * Converts a Drawable into a Bitmap that fits a coil target Size and Scale. A BitmapDrawable whose
 * bitmap already has the requested config (after nonHardwareConfig) and passes isSizeMatch is
 * returned as the same object. Any other drawable is mutated, scaled by one factor from
 * computeScale, and drawn into a new bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.WorkerThread

import kotlin.math.roundToInt
import coil.size.Scale as ContentScale2
import coil.size.Size as SizeInfo
import coil.size.isOriginal
import unnamed.ScaleCalculator.computeScale

object BitmapScaler {

    @WorkerThread
    fun toBitmap(
        drawable: Drawable,
        config: Bitmap.Config,
        size: SizeInfo,
        scale: ContentScale2,
        allowInexactSize: Boolean
    ): Bitmap {
        // Fast path: the existing bitmap is returned only if both the config check and the size
        // check pass.
        if (drawable is BitmapDrawable) {
            val bitmap: Bitmap = drawable.bitmap
            if (isSameConfig(bitmap, config)
                && isSizeMatch(allowInexactSize, bitmap, size, scale)
            ) {
                return bitmap
            }
        }
        val nDrawable: Drawable = drawable.mutate()
        val dw = drawableWidth(nDrawable)
        // A non-positive size from drawableWidth or drawableHeight falls back to 512 pixels on
        // that side.
        val srcWidth = if (dw > 0) dw else 512
        val dh = drawableHeight(nDrawable)
        val srcHeight = if (dh > 0) dh else 512
        // The same factor is applied to both axes, so the aspect ratio is kept; for example, 2.0
        // turns a 100x50 source into 200x100. An original size makes the target equal to the
        // source dimensions.
        val widthScale = computeScale(
            srcWidth, srcHeight,
            if (size.isOriginal) srcWidth else toPx(size.width, scale),
            if (size.isOriginal) srcHeight else toPx(size.height, scale),
            scale
        )
        val dstWidth = (widthScale * srcWidth).roundToInt()
        val dstHeight = (widthScale * srcHeight).roundToInt()
        // The config passes through nonHardwareConfig, the same as the comparison in isSameConfig.
        val createdBitmap =
            Bitmap.createBitmap(dstWidth, dstHeight, config.nonHardwareConfig())
        // Draw at the target size, then restore the drawable's original bounds
        val nDrawableBound = nDrawable.bounds
        val left = nDrawableBound.left
        val top = nDrawableBound.top
        val right = nDrawableBound.right
        val bottom = nDrawableBound.bottom
        nDrawable.setBounds(0, 0, dstWidth, dstHeight)
        nDrawable.draw(Canvas(createdBitmap))
        nDrawable.setBounds(left, top, right, bottom)
        return createdBitmap
    }

    private fun isSizeMatch(
        allowInexactSize: Boolean,
        bitmap: Bitmap,
        size: SizeInfo,
        scale: ContentScale2
    ): Boolean {
        // With inexact size allowed, the config check alone decides whether the bitmap is reused.
        if (allowInexactSize) return true
        val scale = computeScale(
            bitmap.width, bitmap.height,
            if (size.isOriginal) bitmap.width else toPx(size.width, scale),
            if (size.isOriginal) bitmap.height else toPx(size.height, scale),
            scale
        )
        // Exact comparison: only a factor of exactly 1.0 counts as the bitmap already having the
        // target size.
        return scale == 1.0
    }

    private fun isSameConfig(bitmap: Bitmap, config: Bitmap.Config): Boolean =
        bitmap.config == config.nonHardwareConfig()
}
