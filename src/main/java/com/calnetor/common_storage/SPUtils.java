package com.calnetor.common_storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage over SharedPreferences, one file per {@link IStorage}.
 */
public final class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences sp(Context context, IStorage storage) {
        return context.getSharedPreferences(storage.getName(), Context.MODE_PRIVATE);
    }

    /**
     * Strings, Integers, Booleans, Floats and Longs keep their type; any other value is stored as
     * its toString(). A null value removes the key.
     */
    public void put(Context context, String key, Object value, IStorage storage) {
        SharedPreferences.Editor editor = sp(context, storage).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * The type of defaultValue picks the stored type that is read; with a null default the stored
     * value is returned as it is, or null when there is none.
     */
    public Object get(Context context, String key, Object defaultValue, IStorage storage) {
        SharedPreferences sp = sp(context, storage);
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        Object value = sp.getAll().get(key);
        return value != null ? value : defaultValue;
    }

    /**
     * The stored string, or "" when there is none.
     */
    public String getString(Context context, String key, IStorage storage) {
        return sp(context, storage).getString(key, "");
    }

    public void remove(Context context, String key, IStorage storage) {
        sp(context, storage).edit().remove(key).apply();
    }

    /**
     * Empties the whole storage space.
     */
    public void clear(Context context, IStorage storage) {
        sp(context, storage).edit().clear().apply();
    }
}
