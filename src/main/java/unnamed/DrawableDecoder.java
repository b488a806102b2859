/*
 * Glide decoder that passes a Drawable through unchanged by wrapping it as a Resource.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * A simple {@link ResourceDecoder} that essentially provides a no-op wrapper for Drawables.
 */
public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {
  /**
   * Every source is accepted, whatever the options, so Glide may pick this decoder for any
   * Drawable input.
   */
  @Override public boolean handles(@NonNull Drawable source, @NonNull Options options) {
    return true;
  }

  @Nullable
  @Override
  public Resource<Drawable> decode(
      @NonNull Drawable source, int width, int height, @NonNull Options options) {
    // Width, height and options are ignored; the result is whatever DrawableResource.create
    // returns for the source.
    return DrawableResource.create(source);
  }
}
