/*
 * Bitmap helpers that choose a software pixel format, measure a bitmap's memory, and give bytes
 * per pixel for a format, checking the API level before using newer formats.
 */
package unnamed

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.os.Build.VERSION.SDK_INT

/**
 * A null or HARDWARE config falls back to ARGB_8888, so callers always get a software config.
 */
internal fun Bitmap.Config?.nonHardwareConfig() = if (this == null || isHardware) {
    Bitmap.Config.ARGB_8888
} else {
    this!!
}

internal val Bitmap.Config.isHardware: Boolean
    @TargetApi(Build.VERSION_CODES.O)
    get() = SDK_INT >= Build.VERSION_CODES.O && this == Bitmap.Config.HARDWARE

internal val Bitmap.allocationByteCountCompat: Int
    get() {
        // A recycled bitmap fails here with IllegalStateException before any size is read.
        check(!isRecycled) {
            "Cannot obtain size for recycled bitmap: $this [${width} x $height] + $config"
        }
        // If the call throws, a 100 x 50 RGB_565 bitmap is estimated at 100*50*2 = 10000 bytes.
        return try {
            getAllocationByteCount()
        } catch (e: Exception) {
            // Fall back to an estimate from the dimensions and the pixel format.
            width * height * config.bytesPerPixel
        }
    }

/**
 * Any format not matched below, including null and ARGB_8888, counts as 4 bytes.
 */
internal val Bitmap.Config?.bytesPerPixel: Int
    get() = when {
        this == Bitmap.Config.ALPHA_8 -> 1
        this == Bitmap.Config.RGB_565 || this == Bitmap.Config.ARGB_4444 -> 2
        SDK_INT >= Build.VERSION_CODES.O && this == Bitmap.Config.RGBA_F16 -> 8
        else -> 4
    }

internal fun Bitmap.safeConfig() = config ?: Bitmap.Config.ARGB_8888
