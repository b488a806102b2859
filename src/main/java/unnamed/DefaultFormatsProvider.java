/*
 * Stateless singleton implementation of n8. The no-argument a() forwards to a static factory call.
 * The Uri-and-map overload passes itself, the Uri and the map to
 * ExtractorFactoryDefaults.createExtractors.
 */
package unnamed;

import android.net.Uri;

import com.applovin.impl.j8;
import com.applovin.impl.n8;

import java.util.Map;

public final class DefaultFormatsProvider implements n8 {
    public static final DefaultFormatsProvider INSTANCE = new DefaultFormatsProvider();

    private DefaultFormatsProvider() {
    }

    @Override
    public final j8[] a() {
        return com.applovin.impl.u8.y7sP();
    }

    @Override
    public j8[] a(Uri uri, Map map) {
        return ExtractorFactoryDefaults.createExtractors(this, uri, map);
    }
}
