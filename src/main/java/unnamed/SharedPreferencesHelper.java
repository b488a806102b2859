/*
 * Caches one helper per preferences file name and wraps typed reads and writes on that file.
 * getInstance maps a blank name to spUtils and returns the cached helper if there is one;
 * otherwise it creates the helper under the class lock, so the context and mode matter only on the
 * first call for a name. Each put opens a new editor and, depending on the commit flag, either
 * commits at once or applies in the background; overloads without the flag apply.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link SharedPreferences}相关操作工具类
 */
@SuppressLint("ApplySharedPref")
final public class SharedPreferencesHelper {

    /**
     * Keyed by the resolved file name; entries are never removed, so each helper lives as long as
     * the class.
     */
    private static final Map<String, SharedPreferencesHelper> instances = new HashMap<>();

    private SharedPreferencesHelper(Context context, String str, int mode) {
        preferences = context.getSharedPreferences(str, mode);
    }

    public static SharedPreferencesHelper getInstance(Context context, String name, int mode) {
        // Null, empty and all-whitespace names all share the spUtils file.
        final String config = isBlank(name) ? "spUtils" : name;

        SharedPreferencesHelper util = instances.get(config);
        if (util == null) {
            synchronized (SharedPreferencesHelper.class) {
                // Checked again inside the lock so that two threads that both miss do not each
                // create a helper.
                util = instances.get(config);
                if (util == null) {
                    util = new SharedPreferencesHelper(context, config, mode);
                    instances.put(config, util);
                }
            }
        }
        return util;
    }

    public static SharedPreferencesHelper getDefaultInstance(Context context) {
        return getInstance(context, "", 4);
    }

    /**
     * Return whether the string is null or white-space.
     *
     * @param s The string.
     * @return {@code true}: yes<br>{@code false}: no
     */
    private static boolean isBlank(final String s) {
        if (s == null) {
            return true;
        }
        // An empty string skips the loop and counts as blank, like null; "  " is blank, but " a"
        // is not.
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private SharedPreferences preferences;


    public void putLong(@NonNull final String key, final long value, boolean commit) {
        if (commit) {
            // commit writes to disk before returning and its success result is dropped; apply
            // returns at once and writes later.
            preferences.edit().putLong(key, value).commit();
        } else {
            preferences.edit().putLong(key, value).apply();
        }
    }

    public String getString(@NonNull final String key, final String defValue) {
        return preferences.getString(key, defValue);
    }

    public String getString(@NonNull final String key) {
        return getString(key, "");
    }

    public void putBoolean(@NonNull final String key, final boolean value) {
        putBoolean(key, value, false);
    }


    public void putString(@NonNull final String key, final String value, boolean commit) {
        if (commit) {
            preferences.edit().putString(key, value).commit();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }


    public boolean getBoolean(@NonNull final String key, final boolean defaultValue) {
        // Android throws ClassCastException if the key holds a value that is not a boolean.
        return preferences.getBoolean(key, defaultValue);
    }

    public void putLong(@NonNull final String key, final long value) {
        putLong(key, value, false);
    }


    public void putBoolean(@NonNull final String key, final boolean value, boolean commit) {
        if (commit) {
            preferences.edit().putBoolean(key, value).commit();
        } else {
            preferences.edit().putBoolean(key, value).apply();
        }
    }


    public void putString(@NonNull final String key, final String value) {
        putString(key, value, false);
    }

    public long getLong(@NonNull final String key, final long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }
}
