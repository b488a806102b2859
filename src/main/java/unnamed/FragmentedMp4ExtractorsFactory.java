/*
 * Single shared ExoPlayer extractor factory whose extractors come from FragmentedMp4Extractor's
 * own factory, so every stream is read as fragmented MP4.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;

import java.util.Map;

public final class FragmentedMp4ExtractorsFactory
implements ExtractorsFactory {
    public static final FragmentedMp4ExtractorsFactory INSTANCE = new FragmentedMp4ExtractorsFactory();

    private FragmentedMp4ExtractorsFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        return FragmentedMp4Extractor.FACTORY.createExtractors();
    }

    /**
     * Delegates to the ExtractorsFactory default method, so the URI and header map do not change
     * the extractor list.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
