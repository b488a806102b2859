package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Callbacks for the outcome of an image load. The failure exception may be null.
 */
public interface ImageLoadListener<R> {

    boolean onLoadFailed(
            @Nullable GlideException e,
            Object model,
            LoadTarget<R> target,
            boolean isFirstResource);

    boolean onResourceReady(
            R resource, Object model, LoadTarget<R> target, DataSource dataSource, boolean isFirstResource);
}
