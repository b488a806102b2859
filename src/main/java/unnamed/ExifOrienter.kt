/*
 * Reads EXIF orientation from an image source and redraws a bitmap so that it appears upright.
 * readExifData reads from a peek of the source, so later decoding still gets every byte. It
 * returns ImageOrientation.DEFAULT when the policy rejects the MIME type. orient mirrors, rotates
 * and shifts the bitmap with one Matrix.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.graphics.createBitmap
import androidx.exifinterface.media.ExifInterface
import okio.BufferedSource
import coil.decode.ExifOrientationPolicy

object ExifOrienter {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun orient(inBitmap: Bitmap, exifData: ImageOrientation): Bitmap {
        // With neither a flip nor a rotation, the same instance is returned and is not recycled.
        if (!exifData.isFlipped && !exifData.isRotated()) {
            return inBitmap
        }

        val matrix = Matrix()

        // The bounding box of the image.
        var imageRect = RectF(0f, 0f, inBitmap.width.toFloat(), inBitmap.height.toFloat())

        if (exifData.isFlipped) {
            matrix.postScale(-1f, 1f, inBitmap.width / 2f, inBitmap.height / 2f)
        }
        if (exifData.isRotated()) {
            matrix.postRotate(
                exifData.rotationDegrees.toFloat(),
                inBitmap.width / 2f,
                inBitmap.height / 2f
            )
        }

        // Map and translate the bounding box of the image.
        matrix.mapRect(imageRect)
        // Rotating about the center moves the box off the origin. A 100x50 bitmap rotated 90
        // degrees maps to left 25, top -25, so it is shifted by (-25, 25) to fill the 50x100
        // output.
        if (imageRect.left != 0f || imageRect.top != 0f) {
            matrix.postTranslate(-imageRect.left, -imageRect.top)
        }

        // Swap the width and height if the image is rotated.
        val outBitmap = if (exifData.isSwapped()) {
            createBitmap(inBitmap.height, inBitmap.width, inBitmap.safeConfig())
        } else {
            createBitmap(inBitmap.width, inBitmap.height, inBitmap.safeConfig())
        }


        Canvas(outBitmap).drawBitmap(inBitmap, matrix, paint)
        // The input is recycled once it is drawn, so callers must use only the returned bitmap.
        inBitmap.recycle()
        return outBitmap
    }


    fun readExifData(
        mimeType: String?,
        source: BufferedSource,
        policy: ExifOrientationPolicy
    ): ImageOrientation {
        val isDecodeAllowed = policy.isDecodeAllowed(mimeType)
        if (isDecodeAllowed) {
            val input = SourceInputStream(source.peek().inputStream())
            val exif = ExifInterface(input)
            return ImageOrientation(exif.isFlipped, exif.rotationDegrees)
        }

        return ImageOrientation.DEFAULT
    }
}
