/*
 * Wraps Android SharedPreferences files as cached per-name instances with typed put and get
 * helpers. A file name is prefixed with the application package name and passed through
 * FileNameEncoder before the file is opened. Each key goes through the same prefix-and-encode step
 * on every read and write, so values written here are found again only through this class.
 * Instances are created once per name in a static map and then reused. Each put takes a flag
 * choosing commit (a blocking write to disk) or apply (an immediate in-memory update with a
 * background write); the Commit variants pass true.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import okio.internal.G;

@SuppressLint("ApplySharedPref")
public final class AppPreferences {
    private static final String LOG_TAG = G.a("");
    private static final String DEFAULT_SUFFIX = G.a("");
    /**
     * Keyed by the name as the caller passed it, after blank names are replaced, not by the
     * encoded file name; the first lookup is done without the lock.
     */
    private static final Map<String, AppPreferences> instances = new HashMap();
    /**
     * Holds the encoded default name once getDefault has run; empty means it has not been computed
     * yet.
     */
    private static String defaultName = "";
    /**
     * Every method checks this for null and then only logs, returning the caller's default on
     * reads.
     */
    private SharedPreferences prefs;

    /**
     * The name is prefixed with the package name and encoded here, so the default name, already
     * encoded in getDefault, is prefixed and encoded a second time.
     */
    private AppPreferences(String name, int mode) {
        this.prefs = ApplicationHolder.getApplication().getSharedPreferences(FileNameEncoder.encode(ApplicationHolder.getApplication().getPackageName() + name), mode);
    }

    public static AppPreferences getDefault() {
        if (TextUtils.isEmpty(defaultName)) {
            defaultName = FileNameEncoder.encode(ApplicationHolder.getApplication().getPackageName() + DEFAULT_SUFFIX);
        }
        return getInstanceWithMode(defaultName, 0);
    }

    public static AppPreferences getInstance(String str) {
        return getInstanceWithMode(str, 0);
    }

    /**
     * The mode matters only when a name is first opened; a later call with the same name and
     * another mode gets the cached instance with its first mode.
     */
    public static AppPreferences getInstanceWithMode(String str, int i) {
        // A null, empty or all-whitespace name is swapped for one fixed fallback name, so all such
        // callers share one instance.
        if (isBlank(str)) {
            str = G.a("");
        }
        Map<String, AppPreferences> map = instances;
        AppPreferences appPreferences = map.get(str);
        if (appPreferences == null) {
            // The second lookup inside the lock stops two threads that both missed the first
            // lookup from creating two instances for one name.
            synchronized (AppPreferences.class) {
                appPreferences = map.get(str);
                if (appPreferences == null) {
                    appPreferences = new AppPreferences(str, i);
                    map.put(str, appPreferences);
                }
            }
        }
        return appPreferences;
    }

    /**
     * Null counts as blank, and each char is tested with Character.isWhitespace: a tab plus spaces
     * is blank, while a single letter padded with spaces is not.
     */
    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stores one float under the encoded key. A true z commits synchronously and drops commit's
     * boolean result; a false z applies asynchronously. With no prefs, the key and value are
     * logged and nothing is stored.
     */
    public void putFloat2(@NonNull String str, float f, boolean z) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            Log sink = Log.sink;
            String str2 = LOG_TAG;
            sink.log(str2, G.a("") + str + G.a("") + f);
            return;
        }
        if (z) {
            sharedPreferences.edit().putFloat(FileNameEncoder.encode(ApplicationHolder.getApplication().getPackageName() + str), f).commit();
        } else {
            sharedPreferences.edit().putFloat(FileNameEncoder.encode(ApplicationHolder.getApplication().getPackageName() + str), f).apply();
        }
    }

    public void putFloatCommit(@NonNull String str, float f) {
        putFloat2(str, f, true);
    }

    /**
     * Same pattern as putFloat2, for int values.
     */
    public void putInt2(@NonNull String str, int i, boolean z) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            Log sink = Log.sink;
            String str2 = LOG_TAG;
            sink.log(str2, G.a("") + str + G.a("") + i);
            return;
        }
        if (z) {
            sharedPreferences.edit().putInt(FileNameEncoder.encode(ApplicationHolder.getApplication().getPackageName() + str), i).commit();
        } else {
            sharedPreferences.edit().putInt(FileNameEncoder.encode(ApplicationHolder.getApplication().getPackageName() + str), i).apply();
        }
    }

    public void putIntCommit(@NonNull String str, int i) {
        putInt2(str, i, true);
    }

    /**
     * Same pattern as putFloat2, for long values.
     */
    public void putLong2(@NonNull String str, long j, boolean z) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            Log sink = Log.sink;
            String str2 = LOG_TAG;
            sink.log(str2, G.a("") + str + G.a("") + j);
            return;
        }
        if (z) {
            sharedPreferences.edit().putLong(FileNameEncoder.encode(ApplicationHolder.getApplication().getPackageName() + str), j).commit();
        } else {
            sharedPreferences.edit().putLong(FileNameEncoder.encode(ApplicationHolder.getApplication().getPackageName() + str), j).apply();
        }
    }

    public void putLongCommit(@NonNull String str, long j) {
        putLong2(str, j, true);
    }

    /**
     * Same pattern as putFloat2; here z is the value and z2 picks commit or apply.
     */
    public void putBoolean2(@NonNull String str, boolean z, boolean z2) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            Log sink = Log.sink;
            String str2 = LOG_TAG;
            sink.log(str2, G.a("") + str + G.a("") + z);
            return;
        }
        if (z2) {
            sharedPreferences.edit().putBoolean(FileNameEncoder.encode(ApplicationHolder.getApplication().getPackageName() + str), z).commit();
        } else {
            sharedPreferences.edit().putBoolean(FileNameEncoder.encode(ApplicationHolder.getApplication().getPackageName() + str), z).apply();
        }
    }

    public void putBooleanCommit(@NonNull String str, boolean z) {
        putBoolean2(str, z, true);
    }

    /**
     * A null value goes straight to putString, which SharedPreferences treats as removing the key.
     */
    public void putString2(@NonNull String str, String str2, boolean z) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            Log sink = Log.sink;
            String str3 = LOG_TAG;
            sink.log(str3, G.a("") + str + G.a("") + str2);
            return;
        }
        if (z) {
            sharedPreferences.edit().putString(FileNameEncoder.encode(ApplicationHolder.getApplication().getPackageName() + str), str2).commit();
        } else {
            sharedPreferences.edit().putString(FileNameEncoder.encode(ApplicationHolder.getApplication().getPackageName() + str), str2).apply();
        }
    }

    public void putStringCommit(@NonNull String str, String str2) {
        putString2(str, str2, true);
    }

    /**
     * Reads with the same package-prefixed, encoded key that the puts use, so a key stored under
     * its raw name by another writer is not found.
     */
    public String getString(@NonNull String str, String str2) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getString(FileNameEncoder.encode(ApplicationHolder.getApplication().getPackageName() + str), str2);
        }
        Log sink = Log.sink;
        String str3 = LOG_TAG;
        sink.log(str3, G.a("") + str);
        return str2;
    }

    /**
     * Uses an empty default, so a missing key and a stored empty string give the same result.
     */
    public String getStringOrEmpty(@NonNull String str) {
        return getString(str, "");
    }

    /**
     * As in SharedPreferences, a value stored under this key with another type makes this throw
     * ClassCastException instead of returning the default.
     */
    public int getInt(@NonNull String str, int i) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(FileNameEncoder.encode(ApplicationHolder.getApplication().getPackageName() + str), i);
        }
        Log sink = Log.sink;
        String str2 = LOG_TAG;
        sink.log(str2, G.a("") + str);
        return i;
    }

    public long getLong(@NonNull String str, long j) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getLong(FileNameEncoder.encode(ApplicationHolder.getApplication().getPackageName() + str), j);
        }
        Log sink = Log.sink;
        String str2 = LOG_TAG;
        sink.log(str2, G.a("") + str);
        return j;
    }

    public float getFloat(@NonNull String str, float f) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getFloat(FileNameEncoder.encode(ApplicationHolder.getApplication().getPackageName() + str), f);
        }
        Log sink = Log.sink;
        String str2 = LOG_TAG;
        sink.log(str2, G.a("") + str);
        return f;
    }

    public boolean getBoolean(@NonNull String str, boolean z) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(FileNameEncoder.encode(ApplicationHolder.getApplication().getPackageName() + str), z);
        }
        Log sink = Log.sink;
        String str2 = LOG_TAG;
        sink.log(str2, G.a("") + str);
        return z;
    }

    /**
     * Removes every entry in this file, including keys not written through this class; z picks
     * commit or apply as in the puts.
     */
    public void clear2(boolean z) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            Log.sink.log(LOG_TAG, G.a(""));
        } else if (z) {
            sharedPreferences.edit().clear().commit();
        } else {
            sharedPreferences.edit().clear().apply();
        }
    }
}
