/*
 * Contract for an MRAID bridge: it exposes its state and content, reports which features are
 * supported, and runs named commands with string parameters against a view that may be null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public interface MraidBridge {
  @NonNull
  StringTransformer getState();

  boolean isFeatureSupported(@NonNull String feature);

  @NonNull
  String getContent();

  void executeCommand(@Nullable com.explorestack.iab.mraid.d view, @NonNull String command, @NonNull Map<String, String> params);
}
