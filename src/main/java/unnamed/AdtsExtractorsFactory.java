package unnamed;

import android.net.Uri;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.ts.AdtsExtractor;

import java.util.Map;

/**
 * Stateless singleton. The constructor is private, so INSTANCE is the only instance.
 */
public final class AdtsExtractorsFactory implements ExtractorsFactory {
    public static final AdtsExtractorsFactory INSTANCE = new AdtsExtractorsFactory();

    private AdtsExtractorsFactory() {
    }

    @Override // io.bidmachine.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return AdtsExtractor.y7sP();
    }

    @Override // io.bidmachine.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and map overload goes through AdtsExtractorHelper and passes this factory along.
        return AdtsExtractorHelper.createExtractors(this, uri, map);
    }
}
