/*
 * A single instance over the SharedPreferences file "searanch". init must be called with a context
 * before any read or write, since sp is null until then. Every put writes through apply, which
 * commits in memory at once and saves to disk in the background. Objects and lists are stored
 * through putString as Gson JSON and read back through getObject.
 */
package com.dradetix.baseproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's settings store. Objects and lists are kept as JSON text.
 */
public final class PreferenceUtils {
    private static final PreferenceUtils instance = new PreferenceUtils();
    private final Gson gson = new Gson();
    private SharedPreferences sp;

    private PreferenceUtils() {
    }

    public static PreferenceUtils getInstance() {
        return instance;
    }

    public void init(Context context) {
        sp = context.getSharedPreferences("searanch", Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public String getString(String key) {
        // Returns null when the key is absent.
        return sp.getString(key, null);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        // Returns 0 when the key is absent.
        return sp.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public <T> void putObject(String key, T value) {
        putString(key, gson.toJson(value));
    }

    public <T> void putList(String key, List<T> list) {
        putString(key, gson.toJson(list));
    }

    /**
     * Reads what putObject or putList stored: a list of clazz when the JSON is an array, else one
     * clazz. Null when nothing is stored.
     */
    public <T, R> R getObject(String key, Class<T> clazz) {
        String json = getString(key);
        if (json == null) {
            return null;
        }
        // Text starting with "[" is read as List<clazz> through a parameterized TypeToken; any
        // other text is read as one clazz. Example: putList with two User objects stores a JSON
        // array, and getObject(key, User.class) returns a List<User>. R is inferred from the
        // assignment, so a mismatched target fails with a ClassCastException at the caller.
        return gson.fromJson(json, json.startsWith("[") ? TypeToken.getParameterized(List.class, clazz).getType() : clazz);
    }
}
