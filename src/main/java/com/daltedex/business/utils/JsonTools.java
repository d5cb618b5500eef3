package com.daltedex.business.utils;

import com.google.gson.Gson;

/** JSON to and from objects. */
public final class JsonTools {
    private static final Gson GSON = new Gson();

    private JsonTools() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String buildJsonStr(Object object) {
        return GSON.toJson(object);
    }
}
