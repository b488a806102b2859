/*
 * Extractor factory that offers only fragmented MP4 extraction and is shared through one instance.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;

import java.util.Map;

public final class Mp4ExtractorsFactory implements ExtractorsFactory {

    public static final Mp4ExtractorsFactory INSTANCE = new Mp4ExtractorsFactory();

    private Mp4ExtractorsFactory() {}

    @Override
    public final Extractor[] createExtractors() {
        // Delegates to the fragmented MP4 factory, so each call returns the extractors that
        // factory builds.
        return FragmentedMp4Extractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The interface default ignores the URI and headers and returns the no-argument result.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
