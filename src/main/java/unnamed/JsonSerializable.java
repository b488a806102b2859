package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializable {

    /**
     * @return This object as a JSON object.
     */
    @NonNull
    JSONObject toJson() throws JSONException;

}
