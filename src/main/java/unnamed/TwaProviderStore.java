/*
 * Persists one provider package name in a SharedPreferences file so it can be read back later. The
 * setter writes with apply, and the getter returns null until a value has been stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

public class TwaProviderStore {
    private static final String KEY_PROVIDER_PACKAGE = "KEY_PROVIDER_PACKAGE";
    private final SharedPreferences prefs;

    public TwaProviderStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.prefs = context.getSharedPreferences("TrustedWebActivityLauncherPrefs", 0);
    }

    public void setProviderPackage(String providerPackage) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following getProviderPackage already sees the new value.
        this.prefs.edit().putString(KEY_PROVIDER_PACKAGE, providerPackage).apply();
    }

    @Nullable
    public String getProviderPackage() {
        return this.prefs.getString(KEY_PROVIDER_PACKAGE, null);
    }
}
