package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.NetworkResponse;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;

public class ImageRequest extends Request<Bitmap> {

    /** Backoff multiplier for image requests. */
    private static final float IMAGE_BACKOFF_MULT = 2f;

    /** Initial timeout in milliseconds for image requests. */
    private static final int IMAGE_TIMEOUT_MS = 1000;

    /** Serializes decoding across all image requests. */
    private static final Object sDecodeLock = new Object();

    private final Object mListenerLock = new Object();

    private final Bitmap.Config mDecodeConfig;
    private final int mMaxWidth;
    private final int mMaxHeight;
    private final ImageView.ScaleType mScaleType;

    /** Receives the decoded bitmap; cleared on cancel. */
    @GuardedBy("mLock")
    @Nullable
    private Response.Listener<Bitmap> mListener;

    /**
     * Creates a new image request, decoding to a maximum specified width and height. If
     * both width and height are zero, the image will be decoded to its natural size.
     *
     * @param url URL of the image
     * @param listener Listener to receive the decoded bitmap
     * @param maxWidth Maximum width to decode this bitmap to, or zero for none
     * @param maxHeight Maximum height to decode this bitmap to, or zero for none
     * @param scaleType The ImageViews ScaleType used to calculate the needed image size.
     * @param decodeConfig Format to decode the bitmap to
     * @param errorListener Error listener, or null to ignore errors
     */
    public ImageRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
            ImageView.ScaleType scaleType, Bitmap.Config decodeConfig, @Nullable Response.ErrorListener errorListener) {
        super(0, url, errorListener);
        setRetryPolicy(new DefaultRetryPolicy(IMAGE_TIMEOUT_MS, 2, IMAGE_BACKOFF_MULT));
        mListener = listener;
        mDecodeConfig = decodeConfig;
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        mScaleType = scaleType;
    }

    /**
     * Calculates scale based on {@link ImageView.ScaleType} to retain aspect ratio.
     */
    private static int resolveDimension(
            int requestDim, int otherRequestDim, int dim, int otherDim, ImageView.ScaleType scaleType) {
        if (requestDim == 0 && otherRequestDim == 0) {
            // no limits requested: keep the actual size
            return dim;
        }

        if (scaleType == ImageView.ScaleType.FIT_XY) {
            // FIT_XY ignores the aspect ratio, so a side with no limit keeps its actual size.
            return requestDim == 0 ? dim : requestDim;
        }

        if (requestDim == 0) {
            // Only the other side is limited, so this side scales by the same ratio. For example,
            // dim 400, otherDim 200 and otherRequestDim 100 give 400 * 0.5 = 200.
            return (int) (dim * ((double) otherRequestDim / otherDim));
        } else if (otherRequestDim == 0) {
            return requestDim;
        } else {
            // aspectRatio is the other dimension divided by this one. For example, CENTER_CROP
            // with a 100x100 request and an actual size of 400x200 gives a ratio of 0.5. Since 50
            // < 100, the width becomes 200 and the height 100, which covers the box.
            double aspectRatio = (double) otherDim / dim;
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                return requestDim * aspectRatio < otherRequestDim
                        ? (int) (otherRequestDim / aspectRatio)
                        : requestDim;
            } else {
                // Other scale types fit inside the box. The same 400x200 image in a 100x100 box
                // resolves to 100x50.
                return requestDim * aspectRatio > otherRequestDim
                        ? (int) (otherRequestDim / aspectRatio)
                        : requestDim;
            }
        }
    }

    private Response<Bitmap> decodeResponse(NetworkResponse response) {
        byte[] data = response.data;
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        Bitmap bitmap;
        // With both limits zero, the image is decoded once at its natural size.
        if (mMaxWidth == 0 && mMaxHeight == 0) {
            decodeOptions.inPreferredConfig = mDecodeConfig;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        } else {
            // If we have to resize this image, first get the natural bounds.
            decodeOptions.inJustDecodeBounds = true;
            // A bounds-only decode returns no bitmap; it only fills outWidth and outHeight.
            BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
            int actualWidth = decodeOptions.outWidth;
            int actualHeight = decodeOptions.outHeight;

            // Then compute the dimensions we would ideally like to decode to.
            int desiredWidth =
                    resolveDimension(mMaxWidth, mMaxHeight, actualWidth, actualHeight, mScaleType);
            int desiredHeight =
                    resolveDimension(mMaxHeight, mMaxWidth, actualHeight, actualWidth, mScaleType);

            // Decode to the nearest power of two scaling factor.
            decodeOptions.inJustDecodeBounds = false;
            // The sample size divides only by powers of two, so the decoded result can still be
            // larger than desired. The check below scales it down the rest of the way.
            decodeOptions.inSampleSize =
                    calculateInSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);

            Bitmap tempBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);

            // If necessary, scale down to the maximal acceptable size.
            if (tempBitmap != null
                    && (tempBitmap.getWidth() > desiredWidth || tempBitmap.getHeight() > desiredHeight)) {
                bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
                // The intermediate bitmap is recycled only after the scaled copy has been made
                // from it.
                tempBitmap.recycle();
            } else {
                bitmap = tempBitmap;
            }
        }

        // A null bitmap, for example from data that cannot be decoded, is reported as a
        // ParseError.
        if (bitmap == null) {
            return Response.error(new ParseError(response));
        } else {
            return Response.success(bitmap, HttpHeaderParser.parseCacheHeaders(response));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (mListenerLock) {
            // Clearing under the lock means a later deliverResponse sees null and skips the
            // callback.
            mListener = null;
        }
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        // Serialize all decodes on a global lock.
        synchronized (sDecodeLock) {
            try {
                return decodeResponse(response);
            } catch (OutOfMemoryError e) {
                VolleyLog.e(
                        "Caught OOM for %d byte image, url=%s", response.data.length, getUrl());
                return Response.error(new ParseError(e));
            }
        }
    }

    @Override
    protected void deliverResponse(Bitmap response) {
        Response.Listener<Bitmap> listener;
        synchronized (mListenerLock) {
            // The listener is read under the lock but called outside it. A cancel cannot race the
            // read, and the callback runs without holding the lock.
            listener = mListener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    /** Returns the largest power-of-two divisor for use in downscaling a bitmap. */
    @VisibleForTesting
    static int calculateInSampleSize(
            int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
        double wr = (double) actualWidth / desiredWidth;
        double hr = (double) actualHeight / desiredHeight;
        // The smaller ratio is used so neither side drops below its desired size. For example,
        // 1000x800 to 300x300 gives ratios 3.33 and 2.67. Then n goes 1, 2 and stops before 4,
        // giving 2.
        double ratio = Math.min(wr, hr);
        float n = 1.0f;
        while ((n * 2) <= ratio) {
            n *= 2;
        }
        return (int) n;
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.LOW;
    }
}
