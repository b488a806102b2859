/*
 * Applies Kotlin default arguments to ImageBitmap.readPixels. Each bit in mask marks one argument
 * to replace with its default before the real call is made.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

public final class ImageBitmapDefaultsKt {
    static {
        ImageBitmap.Companion companion = ImageBitmap.Companion;
    }

    public static void readPixels$default(ImageBitmap imageBitmap, int[] buffer, int startX, int startY, int width, int height, int bufferOffset, int stride, int mask, Object handler) {
        // A non-null handler is rejected, so this path is only for plain calls.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: readPixels");
        }
        int x = (mask & 2) != 0 ? 0 : startX;
        int y = (mask & 4) != 0 ? 0 : startY;
        // The width is resolved before the call so that a defaulted stride (bit 64) picks up the
        // final width. With mask 8|64, both width and stride become imageBitmap.getWidth().
        if ((mask & 8) != 0) {
            width = imageBitmap.getWidth();
        }
        imageBitmap.readPixels(buffer, x, y, width, (mask & 16) != 0 ? imageBitmap.getHeight() : height, (mask & 32) != 0 ? 0 : bufferOffset, (mask & 64) != 0 ? width : stride);
    }
}
