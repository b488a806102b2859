// Stand-in for the default form of AppLovin's embedded extractors factory (not in this source): the extractors for a URI and its headers are the factory's own.
package unnamed;

import android.net.Uri;

import com.applovin.impl.j8;
import com.applovin.impl.n8;

import java.util.Map;

public final class ExtractorFactoryDefaults {
    public static j8[] createExtractors(n8 factory, Uri uri, Map responseHeaders) {
        return factory.a();
    }
}
