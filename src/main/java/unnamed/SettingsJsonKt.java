/*
 * Static entry point that forwards a serialized string to n3.a.a and passes on any JSONException;
 * the static initializer reads n3.a when this class loads.
 */
package unnamed;

import com.ironsource.n3;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public final class SettingsJsonKt {

    static {
        n3.b companion = n3.a;
    }

    @JvmStatic
    @NotNull
    public static n3 parseSettings(@NotNull String serialized) throws JSONException {
        return n3.a.a(serialized);
    }
}
