package unnamed;

import org.json.JSONObject;

public interface StorageBridge {
    Boolean getBoolean(String s, int i, String key);
    Boolean getBooleanWithDefault(String s, String key, int i);
    Double getDouble(String s, int i, String key);
    Float getFloat(String s, int i, String key);
    Integer getInt(String s, int i, String key);
    Long getLong(String s, int i, String key);
    Object getObject(String s, int i, String key);
    String getString(String s, int i, String key);
    void putString(String s, int i, boolean b, String key);
    void putValue(String s, int i, boolean b, String key, Object value);
    void remove(String path, int i, String key);
    void setConfig(JSONObject jsonObject);
}
