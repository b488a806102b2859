package unnamed;

import android.net.Uri;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.ogg.OggExtractor;

import java.util.Map;

public final class OggExtractorsFactory implements ExtractorsFactory {
  /**
   * The only instance, since the constructor is private.
   */
  public static final OggExtractorsFactory INSTANCE = new OggExtractorsFactory();

  @Override
  public Extractor[] createExtractors() {
    return OggExtractor.y7sP();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    // The URI and map go to the shared default along with this factory.
    return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
  }

  private OggExtractorsFactory() {}
}
