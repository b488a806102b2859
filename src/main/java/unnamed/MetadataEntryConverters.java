/*
 * Three static Metadata.Entry hooks: the two converters always return null, and populateBuilder
 * leaves the builder unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;

public final class MetadataEntryConverters {

  @Nullable
  public static Format toFormat(Metadata.Entry metadata) {
    return null;
  }

  public static void populateBuilder(Metadata.Entry metadata, MediaMetadata.Builder builder) {}

  @Nullable
  public static byte[] toBytes(Metadata.Entry metadata) {
    return null;
  }
}
