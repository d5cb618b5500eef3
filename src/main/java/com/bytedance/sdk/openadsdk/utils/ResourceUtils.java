package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;

/** The app's resources by name: ids, layouts and integers (0 when missing). */
public class ResourceUtils {
    static int find(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return find(context, name, "id");
    }

    public static int getLayoutId(Context context, String name) {
        return find(context, name, "layout");
    }

    public static int getInteger(Context context, String name) {
        int id = find(context, name, "integer");
        return id == 0 ? 0 : context.getResources().getInteger(id);
    }
}
