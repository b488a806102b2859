package unnamed;

import android.net.Uri;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.mp3.Mp3Extractor;

import java.util.Map;

public final class Mp3ExtractorsFactory implements ExtractorsFactory {
    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final Mp3ExtractorsFactory MP3_FACTORY = new Mp3ExtractorsFactory();

    private Mp3ExtractorsFactory() { }

    @Override
    public final Extractor[] createExtractors() {
        return Mp3Extractor.y7sP();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and map overload is delegated to ExtractorsFactoryDefaults with this factory.
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
