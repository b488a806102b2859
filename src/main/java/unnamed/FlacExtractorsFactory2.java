package unnamed;

import android.net.Uri;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.flac.FlacExtractor;

import java.util.Map;

public final class FlacExtractorsFactory2 implements ExtractorsFactory {
    public static final FlacExtractorsFactory2 INSTANCE = new FlacExtractorsFactory2();

    private FlacExtractorsFactory2() {}

    @Override
    public final Extractor[] createExtractors() {
        return FlacExtractor.y7sP();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return AdtsExtractorHelper.createExtractors(this, uri, map);
    }
}
