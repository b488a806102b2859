package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A simple {@link ResourceDecoder} that essentially provides a no-op wrapper for Drawables.
 */
public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {
  @Override public boolean handles(@NonNull Drawable source, @NonNull LoadOptions options) {
    // Every drawable is accepted.
    return true;
  }

  @Nullable
  @Override
  public Resource<Drawable> decode(
      @NonNull Drawable source, int width, int height, @NonNull LoadOptions options) {
    // The source is wrapped as it is: width, height and options are ignored, and no copy or
    // resizing happens here.
    return DrawableResource.create(source);
  }
}
