package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;

/** Looks up the app's resources by name: e = id, a = string (empty when missing), d = drawable. */
public class ac {
    private static int id(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int e(Context context, String name) {
        return id(context, name, "id");
    }

    public static String a(Context context, String name) {
        int id = id(context, name, "string");
        return id == 0 ? "" : context.getString(id);
    }

    public static int d(Context context, String name) {
        return id(context, name, "drawable");
    }
}
