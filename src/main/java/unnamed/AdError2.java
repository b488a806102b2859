/*
 * Error contract with a numeric code, a non-null message, and a JSON form that may throw
 * JSONException.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public interface AdError2 {
    int getCode();

    @NotNull
    String getError();

    @NotNull
    JSONObject toJson() throws JSONException;
}
