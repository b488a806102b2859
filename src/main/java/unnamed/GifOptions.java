package unnamed;

/** Provides Options for decoding Gifs. */
public final class GifOptions {

  public static final ResourceOption<BitmapDecodeFormat> decodeFormat = ResourceOption.withValue(
      "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
          BitmapDecodeFormat.DEFAULT_FORMAT);

  public static final ResourceOption<Boolean> disableAnimation = ResourceOption.withValue(
      "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
