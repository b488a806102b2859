package unnamed;

import android.net.Uri;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.flv.FlvExtractor;

import java.util.Map;

/**
 * The constructor is private, so INSTANCE, created in the static block, is the single instance.
 */
public final class FlvExtractorsFactory implements ExtractorsFactory {
    public static final FlvExtractorsFactory INSTANCE;

    private FlvExtractorsFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        return FlvExtractor.y7sP();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Passes this factory along with the uri and map to ExtractorsFactoryCompat.
        return ExtractorsFactoryCompat.createExtractors(this, uri, map);
    }

    static {
        INSTANCE = new FlvExtractorsFactory();
    }
}
