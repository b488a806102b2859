package unnamed;

import android.net.Uri;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.mkv.MatroskaExtractor;

import java.util.Map;

public final class MatroskaExtractorsFactory implements ExtractorsFactory {

    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final MatroskaExtractorsFactory MATROSKA_FACTORY = new MatroskaExtractorsFactory();

    private MatroskaExtractorsFactory() { }

    @Override
    public final Extractor[] createExtractors() {
        return MatroskaExtractor.y7sP();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and map overload is delegated to ExtractorsFactoryDefaults with this factory.
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
