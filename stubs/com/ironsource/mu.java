// Stand-in for ironSource's report callback (obfuscated, not served here): it is handed each report posted.
package com.ironsource;

import org.json.JSONObject;

public interface mu {
    void a(JSONObject report);
}
