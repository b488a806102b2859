package unnamed;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key2 {
  /**
   * Shared charset for turning string keys into digest bytes, as Option does.
   */
  Charset UTF_8 = Charset.forName("UTF-8");

  void updateDigest(
      @NonNull MessageDigest messageDigest
  );

  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
