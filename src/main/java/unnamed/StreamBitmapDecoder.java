package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes Bitmaps from InputStreams.
 */
public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
  private final Downsampler downsampler;
  private final ArrayPool arrayPool;

  public StreamBitmapDecoder(Downsampler downsampler, ArrayPool arrayPool) {
    this.downsampler = downsampler;
    this.arrayPool = arrayPool;
  }

  @Override
  public Resource<Bitmap> decode(
      @NonNull InputStream source,
      int width,
      int height,
      @NonNull LoadOptions options
  ) throws IOException {
    RecyclableBufferedStream bufferedStream;
    // Only a stream wrapped here is released here.
    final boolean ownsBufferedStream;
    // A stream that is already buffered is reused rather than wrapped twice, and its caller stays
    // responsible for releasing it.
    if (source instanceof RecyclableBufferedStream) {
      bufferedStream = (RecyclableBufferedStream) source;
      ownsBufferedStream = false;
    } else {
      bufferedStream = new RecyclableBufferedStream(source, arrayPool);
      ownsBufferedStream = true;
    }

    // Read failures are held by exceptionCatcher and checked in onDecoded.
    ExceptionCatcher exceptionCatcher = ExceptionCatcher.obtain(bufferedStream);

    LimitedInputStream is = new LimitedInputStream(exceptionCatcher);

    DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, exceptionCatcher);
    try {
      return downsampler.decode(is, width, height, options, callbacks);
    } finally {
      // Releases happen in finally so pooled objects are returned even when decode throws.
      exceptionCatcher.release();
      if (ownsBufferedStream) {
        bufferedStream.release();
      }
    }
  }

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull LoadOptions options) {
    return downsampler.canDecode(source);
  }

  static class DecodeCallbacks implements Downsampler.DecodeListener {
    private final RecyclableBufferedStream bufferedStream;
    private final ExceptionCatcher exceptionCatcher;

    DecodeCallbacks(
        RecyclableBufferedStream bufferedStream,
        ExceptionCatcher exceptionCatcher) {
      this.bufferedStream = bufferedStream;
      this.exceptionCatcher = exceptionCatcher;
    }

    @Override
    public void onDecoded(BitmapPool bitmapPool, Bitmap downsampled)
        throws IOException {

      // A decode can still yield a bitmap after a failed read. That bitmap goes back to the pool
      // and the stored IOException is rethrown instead.
      IOException e = exceptionCatcher.getException();
      if (e != null) {
        if (downsampled != null) {
          bitmapPool.release(downsampled);
        }
        throw e;
      }
    }

    @Override
    public void releaseStream() {
      bufferedStream.stopBuffering();
    }
  }
}
