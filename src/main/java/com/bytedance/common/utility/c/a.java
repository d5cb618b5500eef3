package com.bytedance.common.utility.c;

import android.content.SharedPreferences;

/** Saves an editor's changes. */
public class a {
    public static void a(SharedPreferences.Editor editor) {
        if (editor != null) editor.apply();
    }
}
