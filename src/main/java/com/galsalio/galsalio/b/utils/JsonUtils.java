/*
 * Converts between Java objects and JSON text with Gson, building a new Gson instance on every
 * call so no converter state is shared between callers. The plain methods let Gson exceptions
 * propagate, while fromJson2, parseObject and toJson2 catch them and return null or an empty
 * string instead.
 */
package com.galsalio.galsalio.b.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 对象与json互相转换的统一方法
 */

public class JsonUtils {
    public static List<?> listFromJson(String json, Type type) {
        // The result is cast to List, so a type that does not describe a list fails here with
        // ClassCastException.
        return (List<?>) new Gson().fromJson(json, type);
    }

    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }

    public static <T> T fromJson(String value, Class<T> clazz) {
        return new Gson().fromJson(value, clazz);
    }

    public static String listToJson(List<?> list) {
        return new Gson().toJson(list);
    }

    public static String mapToJson(Map<?, ?> map) {
        return new Gson().toJson(map);
    }


    /** Like fromJson, but a body that is not the expected JSON gives null. */
    public static <T> T fromJson2(String value, Class<T> clazz) {
        try {
            return new Gson().fromJson(value, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parseObject(String value, Class<T> clazz) {
        return fromJson2(value, clazz);
    }

    public static String toJson2(Object value) {
        try {
            return new Gson().toJson(value);
        } catch (Exception e) {
            return "";
        }
    }

}
