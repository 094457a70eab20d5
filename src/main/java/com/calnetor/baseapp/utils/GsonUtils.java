package com.calnetor.baseapp.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * JSON conversion through one shared Gson. Numbers read into maps come back as Double.
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String createGsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }

    public static <T> List<T> changeGsonToList(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static <T> Map<String, T> changeGsonToMaps(String gsonString) {
        return gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
        }.getType());
    }
}
