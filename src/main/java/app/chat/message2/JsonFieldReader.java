/*
 * Reads single fields from a JSONObject and falls back to an empty string when the object is null,
 * lacks the key or throws a JSONException. getBoolean builds on getValue and turns that result
 * into a boolean, with false as the fallback.
 */
package app.chat.message2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFieldReader {
    public static Object getValue(String key, JSONObject jsonObject) {
        if (jsonObject == null) {
            return "";
        }
        try {
            if (jsonObject.has(key)) {
                return jsonObject.get(key);
            }
        } catch (JSONException e) {
        }
        return "";
    }

    public static boolean getBoolean(String key, JSONObject jsonObject) {
        try {
            Object value = getValue(key, jsonObject);
            if (value instanceof Boolean) {
                return ((Boolean) value).booleanValue();
            }
            // The empty-string fallback from getValue reaches this line and parses as false.
            // Boolean.parseBoolean ignores case, so "TRUE" gives true and any other text gives
            // false.
            if (value != null) {
                return Boolean.parseBoolean(value.toString());
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
