/*
 * Single shared factory that produces the Matroska extractors from MatroskaExtractor.FACTORY. The
 * private constructor makes MATROSKA_FACTORY the only instance, and the Uri-and-headers overload
 * keeps media3's default, which delegates to the no-argument method.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mkv.MatroskaExtractor;

import java.util.Map;

public final class MatroskaExtractorsFactory implements ExtractorsFactory {

    public static final MatroskaExtractorsFactory MATROSKA_FACTORY = new MatroskaExtractorsFactory();

    private MatroskaExtractorsFactory() { }

    @Override
    public final Extractor[] createExtractors() {
        // A fresh array is produced on each call, so extractors are never shared between callers.
        return MatroskaExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and map overload is the interface's default.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
