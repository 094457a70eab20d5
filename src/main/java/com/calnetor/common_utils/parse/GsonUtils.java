package com.calnetor.common_utils.parse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * JSON conversion through one shared Gson. Numbers read into maps come back as Double.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }

    public static String createGsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The bean read from the JSON text; null for null or empty text.
     */
    public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
        return GSON.fromJson(gsonString, cls);
    }

    /**
     * A JSON array read as a list of cls.
     */
    public static <T> List<T> changeGsonToList(String gsonString, Class<T> cls) {
        return GSON.fromJson(gsonString, TypeToken.getParameterized(List.class, cls).getType());
    }

    /**
     * Same as {@link #changeGsonToList(String, Class)}.
     */
    public static <T> List<T> createGsonListBean(String gsonString, Class<T> cls) {
        return changeGsonToList(gsonString, cls);
    }

    /**
     * A JSON object read as a map from its keys to their values.
     */
    public static <T> Map<String, T> changeGsonToMaps(String gsonString) {
        return GSON.fromJson(gsonString, new TypeToken<Map<String, T>>() {
        }.getType());
    }
}
