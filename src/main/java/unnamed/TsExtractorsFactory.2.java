package unnamed;

import android.net.Uri;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.ts.TsExtractor;

import java.util.Map;

/** Extractor factory for MP2T streams. */
public final class TsExtractorsFactory implements ExtractorsFactory {

    /**
     * The single shared instance. The private constructor prevents creating others.
     */
    public static final TsExtractorsFactory INSTANCE = new TsExtractorsFactory();

    private TsExtractorsFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        return TsExtractor.y7sP();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and map overload delegates to AdtsExtractorHelper and passes this factory along.
        return AdtsExtractorHelper.createExtractors(this, uri, map);
    }
}
