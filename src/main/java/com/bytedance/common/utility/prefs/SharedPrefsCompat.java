package com.bytedance.common.utility.prefs;

import android.content.SharedPreferences;

public class SharedPrefsCompat {
    public static void persist(SharedPreferences.Editor editor) {
        if (editor != null) editor.apply();
    }
}
