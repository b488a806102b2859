/*
 * Defines two memory-only Glide options, each keyed by a fixed string: decode format with default
 * DEFAULT, and animation disabling with default false.
 */
package unnamed;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.DecodeFormat;

/** Provides Options for decoding Gifs. */
public final class GifOptions {

  public static final Option<DecodeFormat> decodeFormat = Option.memory(
      "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
          DecodeFormat.DEFAULT);

  public static final Option<Boolean> disableAnimation = Option.memory(
      "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
