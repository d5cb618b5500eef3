package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;

/** {@link ResourceUtils} under short names: e = id, a = string (empty when missing), d = drawable. */
public class ac {
    public static int e(Context context, String name) {
        return ResourceUtils.getId(context, name);
    }

    public static String a(Context context, String name) {
        int id = ResourceUtils.find(context, name, "string");
        return id == 0 ? "" : context.getString(id);
    }

    public static int g(Context context, String name) {
        return ResourceUtils.find(context, name, "style");
    }

    public static int d(Context context, String name) {
        return ResourceUtils.find(context, name, "drawable");
    }
}
