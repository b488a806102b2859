package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;

import java.util.Map;

/** An {@link ExtractorsFactory} for PS streams. */
public final class PsExtractorsFactory implements ExtractorsFactory {

    public static final PsExtractorsFactory INSTANCE = new PsExtractorsFactory();

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and header map go to ExtractorDefaults together with this factory; they are not
        // used here.
        return ExtractorDefaults.createExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        return PsExtractor.y7sP();
    }

    private PsExtractorsFactory() {}
}
