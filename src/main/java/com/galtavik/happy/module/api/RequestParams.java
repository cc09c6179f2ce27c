/*
 * Chainable key-value holder backed by a HashMap. put and putAll add entries and return the same
 * object, so calls can be chained after create(). The instance and static get overloads read
 * entries back and fall back to a caller-given default.
 */
package com.galtavik.happy.module.api;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {

    private Map<String, Object> parameters;

    public RequestParams() {
        parameters = new HashMap<>();
    }

    public static RequestParams create() {
        return new RequestParams();
    }

    /**
     * Empty or null keys and null values are skipped without error. A repeated key overwrites the
     * earlier value.
     */
    public RequestParams put(String key, Object value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            parameters.put(key, value);
        }
        return this;
    }

    public RequestParams putAll(Map<String, ?> map) {
        // A null or empty map is ignored. Otherwise every entry is copied without the key and
        // value checks that put applies.
        if (map != null && map.size() > 0) {
            parameters.putAll(map);
        }
        return this;
    }

    public Object get(String key) {
        return get(key, null);
    }

    /**
     * An empty key or a missing entry yields the default. For example, get("page", 1) returns 1
     * when "page" was never stored.
     */
    public <V> V get(String key, V defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            Object value = parameters.get(key);
            if (value != null) {
                return (V) value;
            }
        } catch (ClassCastException e) {
        }
        return defaultValue;
    }

    public static <V> V get(RequestParams params, String key) {
        return get(params, key, null);
    }

    /**
     * Null-tolerant static form: a null params object returns the default instead of throwing.
     */
    public static <V> V get(RequestParams params, String key, V defaultValue) {
        if (params == null) {
            String.format("you are getting %s's value from RequestParams, but RequestParams is null", key);
            return defaultValue;
        }
        Object value = params.get(key);
        return value != null ? (V) value : defaultValue;
    }
}
