package unnamed;

import android.net.Uri;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.ts.PsExtractor;

import java.util.Map;

public final class PsExtractorsFactory2 implements ExtractorsFactory {

    public static final PsExtractorsFactory2 INSTANCE = new PsExtractorsFactory2();

    @Override
    public final Extractor[] createExtractors() {
        return PsExtractor.y7sP();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    private PsExtractorsFactory2() {}
}
