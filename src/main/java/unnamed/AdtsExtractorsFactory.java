/*
 * Exposes Media3's ADTS extractor factory as a singleton ExtractorsFactory. Code that needs an
 * ExtractorsFactory gets fresh ADTS extractors through the shared INSTANCE.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.AdtsExtractor;

import java.util.Map;

public final class AdtsExtractorsFactory implements ExtractorsFactory {
    public static final AdtsExtractorsFactory INSTANCE = new AdtsExtractorsFactory();

    /**
     * The private constructor keeps INSTANCE the only object of this class.
     */
    private AdtsExtractorsFactory() {
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // AdtsExtractor.FACTORY builds the array, so each call returns new extractors.
        return AdtsExtractor.FACTORY.createExtractors();
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and map overload is the interface's default.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
