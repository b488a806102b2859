/*
 * Callback contract for image loads using Glide's failure and ready types; each method receives
 * the model, target and first-resource flag and returns a boolean.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

public interface ImageLoadListener<R> {

    boolean onLoadFailed(
            @Nullable GlideException e,
            Object model,
            Target<R> target,
            boolean isFirstResource);

    boolean onResourceReady(
            R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource);
}
