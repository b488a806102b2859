package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public class ContextUriStreamLoader implements ModelLoader<Uri, InputStream> {
    private final Context context;

    public ContextUriStreamLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    private boolean isOriginalSize(LoadOptions options) {
        Long l = options.get(VideoDecoderOptions.TARGET_FRAME);
        return l != null && l.longValue() == -1;
    }

    @Override
    @Nullable
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull LoadOptions options) {
        if (MediaUris.isValidSize(width, height) && isOriginalSize(options)) {
            return new ModelLoader.LoadData<>(new UriFetcher(uri), VideoThumbnailFetcher.create(this.context, uri));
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
        public ModelLoader<Uri, InputStream> build(Options options) {
            return new ContextUriStreamLoader(this.context);
        }
    }
}
