package com.bytedance.sdk.openadsdk.multipro.prefs;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.multipro.ProviderConfig;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashSet;
import java.util.Set;

public class ProcessSettingsClient {

    private static Context appContext;

    public static boolean hasContext() {
        if (appContext == null || AdManager.getContext() == null) {
            Logger2.log(StringFog.decrypt(""));
            return false;
        }

        return true;
    }

    private static ContentResolver getResolver() {
        try {
            if (hasContext()) {
                return getContext().getContentResolver();
            }
        } catch (Throwable e) {
        }
        return null;
    }

    public static void setContext(Context context) {
        if (context == null) {
            appContext = AdManager.getContext();
        } else {
            appContext = context.getApplicationContext();
        }
    }

    private static Context getContext() {
        return appContext == null ? AdManager.getContext() : appContext;
    }

    private static String buildBaseUri() {

        return ProviderConfig.baseAuthority + StringFog.decrypt("") + StringFog.decrypt("") + StringFog.decrypt("");
    }

    private static String encodeKey(String key) {
        return TextUtils.isEmpty(key) ? "" : StringFog.decrypt("") + key;
    }

    public static synchronized void putBoolean(String key, String tag, Boolean value) {
        if (!hasContext()) {
            return;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                String uriStr = buildBaseUri() + StringFog.decrypt("") + StringFog.decrypt("") + tag + encodeKey(key);
                Uri uri = Uri.parse(uriStr);
                ContentValues cv = new ContentValues();
                cv.put(StringFog.decrypt(""), value);
                resolver.update(uri, cv, null, null);
            }
        } catch (Throwable e) {
        }
    }

    public static synchronized void putString(String key, String tag, String value) {
        if (!hasContext()) {
            return;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                String uriStr = buildBaseUri() + StringFog.decrypt("") + StringFog.decrypt("") + tag + encodeKey(key);
                Uri uri = Uri.parse(uriStr);
                ContentValues cv = new ContentValues();
                cv.put(StringFog.decrypt(""), value);
                resolver.update(uri, cv, null, null);
            }
        } catch (Throwable e) {
        }
    }

    public static synchronized void putInt(String key, Integer value) {
        String tag = null;
        putInt(tag, key, value);
    }

    public static synchronized void putInt(String key, String tag, Integer value) {
        if (!hasContext()) {
            return;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                String uriStr = buildBaseUri() + StringFog.decrypt("") + StringFog.decrypt("") + tag + encodeKey(key);
                Uri uri = Uri.parse(uriStr);
                ContentValues cv = new ContentValues();
                cv.put(StringFog.decrypt(""), value);
                resolver.update(uri, cv, null, null);
            }
        } catch (Throwable e) {
        }
    }

    public static synchronized void putLong(String key, Long value) {
        String tag = null;
        putLong(tag, key, value);
    }

    public static synchronized void putLong(String key, String tag, Long value) {
        if (!hasContext()) {
            return;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                String uriStr = buildBaseUri() + StringFog.decrypt("") + StringFog.decrypt("") + tag + encodeKey(key);
                Uri uri = Uri.parse(uriStr);
                ContentValues cv = new ContentValues();
                cv.put(StringFog.decrypt(""), value);
                resolver.update(uri, cv, null, null);
            }
        } catch (Throwable e) {
        }
    }

    public static synchronized void putFloat(String key, String tag, Float value) {
        if (!hasContext()) {
            return;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                String uriStr = buildBaseUri() + StringFog.decrypt("") + StringFog.decrypt("") + tag + encodeKey(key);
                Uri uri = Uri.parse(uriStr);
                ContentValues cv = new ContentValues();
                cv.put(StringFog.decrypt(""), value);
                resolver.update(uri, cv, null, null);
            }
        } catch (Throwable e) {
        }
    }

    public static synchronized void putStringSet(String key, String tag, Set<String> value) {
        if (!hasContext()) {
            return;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                String uriStr = buildBaseUri() + StringFog.decrypt("") + StringFog.decrypt("") + tag + encodeKey(key);
                Uri uri = Uri.parse(uriStr);
                ContentValues cv = new ContentValues();
                Set<String> set = new HashSet<String>();
                for (String str : value) {
                    set.add(str.replace(StringFog.decrypt(""), StringFog.decrypt("")));
                }
                cv.put(StringFog.decrypt(""), set.toString());
                resolver.update(uri, cv, null, null);
            }
        } catch (Throwable e) {
        }
    }

    public static String getString(String key, String tag, String defaultValue) {
        if (!hasContext()) {
            return defaultValue;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                String uriStr = buildBaseUri() + StringFog.decrypt("") + StringFog.decrypt("") + tag + encodeKey(key);
                Uri uri = Uri.parse(uriStr);
                String type = resolver.getType(uri);
                return (type == null || type.equals(StringFog.decrypt(""))) ? defaultValue : type;
            }
        } catch (Throwable e) {
        }

        return defaultValue;
    }

    public static int getInt(String key, int defaultValue) {
        String tag = null;
        return getInt(tag, key, defaultValue);
    }

    public static int getInt(String key, String tag, int defaultValue) {
        if (!hasContext()) {
            return defaultValue;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                String uriStr = buildBaseUri() + StringFog.decrypt("") + StringFog.decrypt("") + tag + encodeKey(key);
                Uri uri = Uri.parse(uriStr);
                String type = resolver.getType(uri);
                return (type == null || type.equals(StringFog.decrypt(""))) ? defaultValue : Integer.parseInt(type);
            }
        } catch (Throwable e) {
        }

        return defaultValue;
    }

    public static float getFloat(String key, String tag, float defaultValue) {
        if (!hasContext()) {
            return defaultValue;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                String uriStr = buildBaseUri() + StringFog.decrypt("") + StringFog.decrypt("") + tag + encodeKey(key);
                Uri uri = Uri.parse(uriStr);
                String type = resolver.getType(uri);
                return (type == null || type.equals(StringFog.decrypt(""))) ? defaultValue : Float.parseFloat(type);
            }
        } catch (Throwable e) {
        }

        return defaultValue;
    }

    public static boolean getBoolean(String key, String tag, boolean defaultValue) {
        if (!hasContext()) {
            return defaultValue;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                String uriStr = buildBaseUri() + StringFog.decrypt("") + StringFog.decrypt("") + tag + encodeKey(key);
                Uri uri = Uri.parse(uriStr);
                String type = resolver.getType(uri);
                return (type == null || type.equals(StringFog.decrypt(""))) ? defaultValue : Boolean.parseBoolean(type);
            }
        } catch (Throwable e) {
        }

        return defaultValue;
    }

    public static long getLong(String key, long defaultValue) {
        String tag = null;
        return getLong(tag, key, defaultValue);
    }

    public static long getLong(String key, String tag, long defaultValue) {
        if (!hasContext()) {
            return defaultValue;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                String uriStr = buildBaseUri() + StringFog.decrypt("") + StringFog.decrypt("") + tag + encodeKey(key);
                Uri uri = Uri.parse(uriStr);
                String type = resolver.getType(uri);
                return (type == null || type.equals(StringFog.decrypt(""))) ? defaultValue : Long.parseLong(type);
            }
        } catch (Throwable e) {
        }

        return defaultValue;
    }

    public static Set<String> getStringSet(String key, String tag, Set<String> defaultValue) {
        if (!hasContext()) {
            return defaultValue;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                String uriStr = buildBaseUri() + StringFog.decrypt("") + StringFog.decrypt("") + tag + encodeKey(key);
                Uri uri = Uri.parse(uriStr);
                String type = resolver.getType(uri);
                if (type == null || type.equals(StringFog.decrypt(""))) {
                    return defaultValue;
                } else {
                    if (!type.matches(StringFog.decrypt(""))) {
                        return defaultValue;
                    } else {
                        // The value arrives in the set's toString() form: unwrap it and split it back into entries
                        String[] strings = type.substring(1, type.length() - 1).split(StringFog.decrypt(""));
                        Set<String> set = new HashSet<String>();
                        for (String str : strings) {
                            set.add(str.replace(StringFog.decrypt(""), StringFog.decrypt("")));
                        }
                        return set;
                    }
                }
            }
        } catch (Throwable e) {
        }

        return defaultValue;
    }


    public static void removeKey(String key, String tag) {
        if (!hasContext()) {
            return;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                String uriStr = buildBaseUri() + StringFog.decrypt("") + StringFog.decrypt("") + tag + encodeKey(key);
                Uri uri = Uri.parse(uriStr);
                resolver.delete(uri, null, null);
            }
        } catch (Throwable e) {
        }
    }

    public static void clearAll(String tag) {
        if (!hasContext()) {
            return;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                String uriStr = buildBaseUri() + StringFog.decrypt("") + encodeKey(tag);
                Uri uri = Uri.parse(uriStr);
                resolver.delete(uri, null, null);
            }
        } catch (Throwable e) {
        }
    }
}
