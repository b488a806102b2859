package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * get and removeLast both return null when nothing suitable is pooled, so callers must handle
 * that.
 */
interface BitmapPool {

  /**
   * Adds {@code bitmap} to this pool.
   */
  void put(Bitmap bitmap);

  /**
   * Returns a pooled {@link Bitmap} for the given dimensions and config, or null if there is none.
   */
  @Nullable
  Bitmap get(int width, int height, Bitmap.Config config);

  /**
   * Removes and returns the last {@link Bitmap} of the pool, or null if no such Bitmap is
   * available.
   */
  @Nullable
  Bitmap removeLast();

  /**
   * Returns a byte count for the given bitmap and does not add it to or remove it from the pool.
   */
  int getSizeInBytes(Bitmap bitmap);

  String getKey(int width, int height, Bitmap.Config config);
  String getKey(Bitmap bitmap);
}
