/*
 * Converts between Java objects and JSON text through one shared Gson instance. parseList builds
 * the generic ArrayList type at runtime so that Gson knows the element class, and fromJsonList
 * only forwards to it.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * JSON through Gson: an object to text, and a JSON array back to a list of one element type.
 */
public final class JsonUtils {
    public static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** The elements of a JSON array; an empty or null text gives an empty list. */
    public static <T> ArrayList<T> parseList(Class<T> type, String json) {
        // TypeToken.getParameterized gives ArrayList<type>, so the elements are built as T and not
        // as generic maps. Gson returns null for null or empty text, and the next line turns that
        // into a new empty list.
        ArrayList<T> list = GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
        return list != null ? list : new ArrayList<>();
    }

    public static <T> ArrayList<T> fromJsonList(Class<T> type, String json) {
        return parseList(type, json);
    }
}
