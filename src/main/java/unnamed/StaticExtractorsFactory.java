package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public final class StaticExtractorsFactory implements ExtractorsFactory {
    /**
     * The constructor is private, so this instance is the only one.
     */
    public static final StaticExtractorsFactory INSTANCE = new StaticExtractorsFactory();

    private StaticExtractorsFactory() {
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The interface's default for the uri and the map.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        // Returns the empty extractor set (ExtractorsFactory.EMPTY).
        return ExtractorsFactory.EMPTY.createExtractors();
    }
}
