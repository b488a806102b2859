/*
 * Wraps ExoPlayer's FLAC extractor factory in a singleton ExtractorsFactory. Code that needs an
 * ExtractorsFactory gets fresh FLAC extractors through the shared INSTANCE.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

import java.util.Map;

public final class FlacExtractorsFactory implements ExtractorsFactory {
    public static final FlacExtractorsFactory INSTANCE = new FlacExtractorsFactory();

    /**
     * The private constructor keeps INSTANCE the only object of this class.
     */
    private FlacExtractorsFactory() {
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // FlacExtractor.FACTORY builds the array, so each call returns new extractors.
        return FlacExtractor.FACTORY.createExtractors();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and map overload defers to the interface's default.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
