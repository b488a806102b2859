/*
 * Settings contract whose configure takes the enabled and test flags, package name and version,
 * each with its own getter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SettingsProvider {
    boolean isEnabled();

    void configure(boolean isEnabled, boolean isTest, @NotNull String packageName, @NotNull String version);

    boolean isTest();

    @NotNull
    String getPackageName();

    @NotNull
    String getVersion();
}
