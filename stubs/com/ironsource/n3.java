// Stand-in for ironSource's settings (obfuscated, not served here): the companion a parses the settings from their JSON text.
package com.ironsource;

import org.json.JSONException;
import org.json.JSONObject;

public final class n3 {
    public static final b a = new b();

    public final JSONObject settings;

    private n3(JSONObject settings) {
        this.settings = settings;
    }

    public static final class b {
        public n3 a(String serialized) throws JSONException {
            return new n3(new JSONObject(serialized));
        }
    }
}
