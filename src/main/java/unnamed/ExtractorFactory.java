/*
 * Shared singleton implementing n8: the no-argument a returns l.y7sP(), while the Uri and map
 * overload hands itself, the Uri and the map to ExtractorFactoryDefaults.createExtractors.
 */
package unnamed;

import android.net.Uri;

import com.applovin.impl.j8;
import com.applovin.impl.l;
import com.applovin.impl.n8;

import java.util.Map;

public final class ExtractorFactory implements n8 {
    public static final ExtractorFactory instance = new ExtractorFactory();

    private ExtractorFactory() {}

    @Override
    public final j8[] a() {
        return l.y7sP();
    }

    @Override
    public j8[] a(Uri uri, Map map) {
        return ExtractorFactoryDefaults.createExtractors(this, uri, map);
    }
}
