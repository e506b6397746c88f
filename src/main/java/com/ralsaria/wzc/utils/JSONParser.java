/*
 * Serialises objects to JSON through one shared Gson instance; the class itself cannot be
 * instantiated.
 */
package com.ralsaria.wzc.utils;

import com.google.gson.Gson;

/**
 * JSON serialisation of request bodies and cached objects.
 */
public class JSONParser {
    private static final Gson GSON = new Gson();

    private JSONParser() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
