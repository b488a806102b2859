package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

import java.util.Map;

/** An {@link ExtractorsFactory} for {@link TsExtractor} instances. */
public final class TsExtractorsFactory implements ExtractorsFactory {

  /**
   * Shared instance; the private constructor keeps it the only one.
   */
  public static final TsExtractorsFactory INSTANCE = new TsExtractorsFactory();

  private TsExtractorsFactory() {}

  @Override
  public final Extractor[] createExtractors() {
    return TsExtractor.FACTORY.createExtractors();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    // The interface's default, which ignores the Uri and response headers.
    return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
  }
}
