// Stand-in for BidMachine's resource repository (not served here): decodes an ad's image off the main thread, and gives a video's source as the Uri it plays from; it answers on the main thread.
package io.bidmachine.rendering.internal.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.bidmachine.rendering.model.Error;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResourceRepository {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void loadBitmap(Context context, String source, RepositoryCallback<Bitmap> callback) {
        executor.execute(() -> {
            Bitmap bitmap = null;
            Uri uri = Uri.parse(source);
            try (InputStream in = uri.getScheme() != null && uri.getScheme().startsWith("http")
                    ? new URL(source).openStream() : context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            Bitmap loaded = bitmap;
            answer(() -> {
                if (loaded != null) {
                    callback.onSuccess(loaded);
                } else {
                    callback.onError(new Error("Can't load image " + source));
                }
            });
        });
    }

    public void loadUri(Context context, String source, RepositoryCallback<Uri> callback) {
        answer(() -> callback.onSuccess(Uri.parse(source)));
    }

    private static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
