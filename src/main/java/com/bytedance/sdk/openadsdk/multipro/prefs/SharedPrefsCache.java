package com.bytedance.sdk.openadsdk.multipro.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class SharedPrefsCache {

    private static SoftReference<ConcurrentHashMap<String, Map<String, Object>>> cacheRef;

    private static SharedPreferences getPrefs(Context context, String prefsKey) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(getPrefsName(prefsKey), Context.MODE_PRIVATE);
    }

    private static String getPrefsName(String prefsKey) {
        return TextUtils.isEmpty(prefsKey) ? StringFog.decrypt("") : prefsKey;
    }

    private static Object getCached(String prefsKey, String key) {
        if (cacheRef != null) {
            ConcurrentHashMap<String, Map<String, Object>> tempSpCache = cacheRef.get();
            if (tempSpCache != null) {
                Map<String, Object> cachedSp = tempSpCache.get(getPrefsName(prefsKey));
                if (cachedSp != null) {
                    return cachedSp.get(key);
                }
            }
        }
        return null;
    }

    private static void putCached(String prefsKey, String key, Object value) {
        if (cacheRef == null || cacheRef.get() == null) {
            ConcurrentHashMap<String, Map<String, Object>> tempSpCache = new ConcurrentHashMap<String, Map<String, Object>>();
            cacheRef = new SoftReference<ConcurrentHashMap<String, Map<String, Object>>>(tempSpCache);
        }
        String prfName = getPrefsName(prefsKey);
        ConcurrentHashMap<String, Map<String, Object>> tempSpCache = cacheRef.get();
        if (tempSpCache.get(prfName) == null) {
            tempSpCache.put(prfName, new HashMap<String, Object>());
        }
        tempSpCache.get(prfName).put(key, value);
    }

    private static void clearCached(String prefsKey) {
        if (cacheRef != null && cacheRef.get() != null) {
            Map<String, Object> cachedSp = cacheRef.get().get(getPrefsName(prefsKey));
            if (cachedSp != null) {
                cachedSp.clear();
            }
        }
    }


    static synchronized <T> void put2(Context context, String prefsKey, String key, T value) {
        SharedPreferences sharedPreferences = getPrefs(context, prefsKey);
        if (sharedPreferences == null) {
            return;
        }
        if (value.equals(getCached(prefsKey, key))) {
            return;
        }

        SharedPreferences.Editor spe = sharedPreferences.edit();
        if (value instanceof Boolean) {
            spe.putBoolean(key, (Boolean) value);
        }
        if (value instanceof String) {
            spe.putString(key, (String) value);
        }
        if (value instanceof Integer) {
            spe.putInt(key, (Integer) value);
        }
        if (value instanceof Long) {
            spe.putLong(key, (Long) value);
        }
        if (value instanceof Float) {
            spe.putFloat(key, (Float) value);
        }
        spe.apply();
        putCached(prefsKey, key, value);

    }

    static String get2(Context context, String prefsKey, String key, String type) {
        Object cachedValue = getCached(prefsKey, key);
        if (cachedValue != null) {
            return cachedValue + "";
        }

        cachedValue = loadValue(context, prefsKey, key, type);
        putCached(prefsKey, key, cachedValue);
        return cachedValue + "";
    }

    private static Object loadValue(Context context, String prefsKey, String key, String type) {
        String prefsName = getPrefsName(prefsKey);
        boolean contains = contains(context, prefsName, key);
        if (!contains) {
            return null;
        }
        if (type.equalsIgnoreCase(StringFog.decrypt(""))) {
            return getString(context, prefsName, key, null);
        }
        if (type.equalsIgnoreCase(StringFog.decrypt(""))) {
            return getBoolean(context, prefsName, key, false);
        }
        if (type.equalsIgnoreCase(StringFog.decrypt(""))) {
            return getInt(context, prefsName, key, 0);
        }
        if (type.equalsIgnoreCase(StringFog.decrypt(""))) {
            return getLong(context, prefsName, key, 0L);
        }
        if (type.equalsIgnoreCase(StringFog.decrypt(""))) {
            return getFloat(context, prefsName, key, 0.0f);
        }
        if (type.equalsIgnoreCase(StringFog.decrypt(""))) {
            return getString(context, prefsName, key, null);
        }
        return null;
    }

    private static String getString(Context context, String prefsKey, String key, String defValue) {
        SharedPreferences sharedPreferences = getPrefs(context, prefsKey);
        if (sharedPreferences == null) {
            return defValue;
        }
        return sharedPreferences.getString(key, defValue);
    }

    private static int getInt(Context context, String prefsKey, String key, int defValue) {
        SharedPreferences sharedPreferences = getPrefs(context, prefsKey);
        if (sharedPreferences == null) {
            return defValue;
        }
        return sharedPreferences.getInt(key, defValue);
    }

    private static float getFloat(Context context, String prefsKey, String key, float defValue) {
        SharedPreferences sharedPreferences = getPrefs(context, prefsKey);
        if (sharedPreferences == null) {
            return defValue;
        }
        return sharedPreferences.getFloat(key, defValue);
    }

    private static boolean getBoolean(Context context, String prefsKey, String key, boolean defValue) {
        SharedPreferences sharedPreferences = getPrefs(context, prefsKey);
        if (sharedPreferences == null) {
            return defValue;
        }
        return sharedPreferences.getBoolean(key, defValue);
    }

    private static long getLong(Context context, String prefsKey, String key, long defValue) {
        SharedPreferences sharedPreferences = getPrefs(context, prefsKey);
        if (sharedPreferences == null) {
            return defValue;
        }
        return sharedPreferences.getLong(key, defValue);
    }

    static boolean contains(Context context, String prefsKey, String key) {
        SharedPreferences sharedPreferences = getPrefs(context, prefsKey);
        return sharedPreferences != null && sharedPreferences.contains(key);

    }

    static void remove(Context context, String prefsKey, String key) {
        try {
            SharedPreferences sharedPreferences = getPrefs(context, prefsKey);
            if (sharedPreferences == null) {
                return;
            }
            SharedPreferences.Editor spe = sharedPreferences.edit();
            spe.remove(key);
            spe.apply();
            if (cacheRef != null && cacheRef.get() != null) {
                String prfName = getPrefsName(prefsKey);
                if (TextUtils.isEmpty(prfName)) {
                    return;
                }
                Map<String, Object> cachedSp = cacheRef.get().get(prfName);
                if (cachedSp == null || cachedSp.size() == 0) {
                    return;
                }
                cachedSp.remove(key);
                if (cacheRef != null && cacheRef.get() != null) {
                    cacheRef.get().put(prfName, cachedSp);
                }
            }
        } catch (Throwable e) {

        }
    }

    static void clear(Context context, String prefsKey) {
        SharedPreferences sharedPreferences = getPrefs(context, prefsKey);
        SharedPreferences.Editor spe = sharedPreferences.edit();
        spe.clear();
        spe.apply();
        clearCached(prefsKey);
    }

    static Map<String, ?> getAll2(Context context, String prefsKey) {
        SharedPreferences sharedPreferences = getPrefs(context, prefsKey);
        return sharedPreferences.getAll();
    }
}
