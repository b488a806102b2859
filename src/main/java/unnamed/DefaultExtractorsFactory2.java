package unnamed;

import android.net.Uri;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;

import java.util.Map;

public final class DefaultExtractorsFactory2 implements ExtractorsFactory {
    /**
     * Stateless singleton. Both factory methods delegate to AdtsExtractorHelper, and the URI
     * overload passes this factory along.
     */
    public static final DefaultExtractorsFactory2 INSTANCE = new DefaultExtractorsFactory2();

    private DefaultExtractorsFactory2() {
    }

    @Override
    public final Extractor[] createExtractors() {
        return AdtsExtractorHelper.createDefault();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return AdtsExtractorHelper.createExtractors(this, uri, map);
    }
}
