/*
 * Single shared factory that produces MP3 extractors through Mp3Extractor.FACTORY. The private
 * constructor leaves MP3_FACTORY as the only instance, and the Uri-and-headers overload falls back
 * to the no-argument method.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp3.Mp3Extractor;

import java.util.Map;

public final class Mp3ExtractorsFactory implements ExtractorsFactory {
    public static final Mp3ExtractorsFactory MP3_FACTORY = new Mp3ExtractorsFactory();

    private Mp3ExtractorsFactory() { }

    @Override
    public final Extractor[] createExtractors() {
        // Each call builds new extractors, because every extractor keeps its own parsing state.
        return Mp3Extractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and map overload is the interface's default.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
