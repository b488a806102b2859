/*
 * Singleton Media3 extractor factory that hands out the extractors of PsExtractor.FACTORY, which
 * reads MPEG program streams.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.PsExtractor;

import java.util.Map;

public final class PsExtractorsFactory2 implements ExtractorsFactory {

    public static final PsExtractorsFactory2 INSTANCE = new PsExtractorsFactory2();

    @Override
    public final Extractor[] createExtractors() {
        return PsExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Defers to the interface default, which in Media3 returns createExtractors(), so the uri
        // and headers do not change the result.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    private PsExtractorsFactory2() {}
}
