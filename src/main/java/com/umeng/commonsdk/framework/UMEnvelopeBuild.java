package com.umeng.commonsdk.framework;

import android.content.Context;

/**
 * The imprint: settings the Umeng server hands back with its answers (kept by EnvelopeSender), read by
 * the envelope builders.
 */
public class UMEnvelopeBuild {
    public static final String IMPRINT_PREFS = "umeng_imprint";

    public static String imprintProperty(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(IMPRINT_PREFS, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
