/*
 * Singleton whose no-argument a() returns the array from com.applovin.impl.j0.y7sP(). Its a(Uri,
 * Map) passes itself, the URI and the response headers to
 * ExtractorFactoryDefaults.createExtractors.
 */
package unnamed;

import android.net.Uri;

import com.applovin.impl.j8;
import com.applovin.impl.n8;

import java.util.Map;

public final class SecondaryExtractorProvider implements n8 {
  public static final SecondaryExtractorProvider INSTANCE = new SecondaryExtractorProvider();

  @Override
  public final j8[] a() {
    return com.applovin.impl.j0.y7sP();
  }

  private SecondaryExtractorProvider() {
  }

  @Override
  public j8[] a(Uri uri, Map responseHeaders) {
    return ExtractorFactoryDefaults.createExtractors(this, uri, responseHeaders);
  }
}
