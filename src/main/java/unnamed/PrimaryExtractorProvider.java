package unnamed;

import android.net.Uri;

import com.applovin.impl.ii;
import com.applovin.impl.j8;
import com.applovin.impl.n8;

import java.util.Map;

public final class PrimaryExtractorProvider implements n8 {
  public static final PrimaryExtractorProvider INSTANCE = new PrimaryExtractorProvider();

  @Override
  public final j8[] a() {
    return new j8[] {new ii()};
  }

  private PrimaryExtractorProvider() {
  }

  @Override
  public j8[] a(Uri uri, Map responseHeaders) {
    return n8.super.a(uri, responseHeaders);
  }
}
