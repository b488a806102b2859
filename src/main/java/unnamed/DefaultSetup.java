/*
 * Builds the default plugin list, which holds one new DefaultPlugin on each call.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class DefaultSetup {
  public static @NotNull List<Plugin> createDefaults() {
    return CollectionsKt.listOf(new DefaultPlugin());
  }
}
