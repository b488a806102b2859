/*
 * Glide model loader that turns a video Uri into a thumbnail InputStream through ThumbFetcher. It
 * serves a request only when MediaUris accepts the size and the requested frame option is -1. The
 * nested Factory builds a new loader for each request it receives and passes its Context, which
 * the loader narrows to the application context.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

public class ContextUriStreamLoader implements ModelLoader<Uri, InputStream> {
    private final Context context;

    public ContextUriStreamLoader(Context context) {
        // Keeps the application context, so a loader held by Glide does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
    }

    private boolean isOriginalSize(Options options) {
        Long l = options.get(VideoDecoder.TARGET_FRAME);
        // True only when TARGET_FRAME is set to exactly -1; an absent option or any other frame
        // time gives false.
        return l != null && l.longValue() == -1;
    }

    @Override
    @Nullable
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        // Returning null tells Glide that this loader cannot serve the request, so another
        // registered loader is tried.
        if (MediaUris.isValidSize(width, height) && isOriginalSize(options)) {
            return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(this.context, uri));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return MediaUris.isVideoUri(uri);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory options) {
            return new ContextUriStreamLoader(this.context);
        }

        @Override
        public void teardown() {
        }
    }
}
