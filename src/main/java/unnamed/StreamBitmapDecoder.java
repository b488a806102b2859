/*
 * Glide decoder that turns an InputStream into a Bitmap. It wraps the stream in a pooled buffered
 * stream, an exception-catching stream and a LimitedInputStream, then hands it to Downsampler.
 * Read errors are not thrown during decoding; DecodeCallbacks checks the catcher afterwards,
 * returns any decoded bitmap to the pool and rethrows the error. The finally block releases the
 * catcher, and releases the buffered stream only when this method created it.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionCatchingInputStream;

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
      @NonNull Options options
  ) throws IOException {
    RecyclableBufferedInputStream bufferedStream;
    // Only a stream wrapped here is released here.
    final boolean ownsBufferedStream;
    if (source instanceof RecyclableBufferedInputStream) {
      bufferedStream = (RecyclableBufferedInputStream) source;
      ownsBufferedStream = false;
    } else {
      // A newly created buffered stream takes its buffer from arrayPool, so it has to be released
      // once decoding ends.
      bufferedStream = new RecyclableBufferedInputStream(source, arrayPool);
      ownsBufferedStream = true;
    }

    // Read failures are held by exceptionCatcher and checked in onDecodeComplete.
    ExceptionCatchingInputStream exceptionCatcher = ExceptionCatchingInputStream.obtain(bufferedStream);

    LimitedInputStream is = new LimitedInputStream(exceptionCatcher);

    DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, exceptionCatcher);
    try {
      // Downsampler calls back through callbacks: onObtainBounds after it reads the dimensions,
      // and onDecodeComplete once decoding finishes.
      return downsampler.decode(is, width, height, options, callbacks);
    } finally {
      // Runs on success and on failure alike, so the obtained catcher always goes back to its
      // pool.
      exceptionCatcher.release();
      if (ownsBufferedStream) {
        bufferedStream.release();
      }
    }
  }

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull Options options) {
    // Handling is decided by Downsampler on the raw source, before any wrapping.
    return downsampler.handles(source);
  }

  static class DecodeCallbacks implements Downsampler.DecodeCallbacks {
    private final RecyclableBufferedInputStream bufferedStream;
    private final ExceptionCatchingInputStream exceptionCatcher;

    DecodeCallbacks(
        RecyclableBufferedInputStream bufferedStream,
        ExceptionCatchingInputStream exceptionCatcher) {
      this.bufferedStream = bufferedStream;
      this.exceptionCatcher = exceptionCatcher;
    }

    @Override
    public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled)
        throws IOException {

      // A read error that the catcher swallowed surfaces here, after Downsampler has finished.
      IOException e = exceptionCatcher.getException();
      if (e != null) {
        if (downsampled != null) {
          // The bitmap goes back to the pool before the rethrow, because the caller gets the
          // exception instead of the bitmap.
          bitmapPool.put(downsampled);
        }
        throw e;
      }
    }

    @Override
    public void onObtainBounds() {
      // Called once the image bounds have been read, so the buffered stream's mark limit stays
      // fixed for the rest of the decode.
      bufferedStream.fixMarkLimit();
    }
  }
}
