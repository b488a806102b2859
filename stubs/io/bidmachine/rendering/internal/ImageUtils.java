// Stand-in for the rendering module's image helpers of BidMachine (not served here): a bitmap from a Base64 image.
package io.bidmachine.rendering.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

public final class ImageUtils {
    private ImageUtils() {
    }

    @Nullable
    public static Bitmap toBitmap(@Nullable String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
