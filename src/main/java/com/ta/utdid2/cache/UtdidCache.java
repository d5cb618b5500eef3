package com.ta.utdid2.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ta.utdid2.b.a.Base64Utils;
import com.ta.utdid2.b.a.ReflectedConfig;
import com.ta.utdid2.b.a.SharedPreferencesApplier;
import com.ta.utdid2.b.a.StringUtils2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UtdidCache {

    private static final String TAG = UtdidCache.class.getName();

    private static Map<String, String> memoryCache = new ConcurrentHashMap<String, String>();

    private static Map<String, Long> timestampCache = new ConcurrentHashMap<String, Long>();

    /**
     * 将获取的DID保存下来
     */
    public static void saveToCache(Context context, String namespace, String utdid, String accesser) {
        if (context == null) {
            Log.e(TAG, StringFog.decrypt(""));
            return;
        }
        String key = buildCacheKey(namespace, accesser);
        long currentTimeMillis = System.currentTimeMillis();
        memoryCache.put(key, utdid);
        timestampCache.put(key, currentTimeMillis);

        //写入本地存储
        SharedPreferences pref = context.getSharedPreferences(StringFog.decrypt(""), 0);
        if (Build.VERSION.SDK_INT >= 9) {
            SharedPreferencesApplier.apply(pref.edit().putString(StringFog.decrypt("").concat(key), utdid));
            SharedPreferencesApplier.apply(pref.edit().putLong(StringFog.decrypt("").concat(key), currentTimeMillis));
        } else {
            pref.edit().putString(StringFog.decrypt("").concat(key), utdid).commit();
            pref.edit().putLong(StringFog.decrypt("").concat(key), currentTimeMillis).commit();
        }
    }

    /**
     * 从缓存中获取DID，内存->本地存储->为空
     */
    public static String getFromCache(Context context, String namespace, String accesser) {
        if (context == null) {
            Log.e(TAG, StringFog.decrypt(""));
            return "";
        }
        String key = buildCacheKey(namespace, accesser);
        String utdid = memoryCache.get(key);
        if (ReflectedConfig.DEBUG) {
            Log.d(TAG, StringFog.decrypt("") + utdid);
        }

        if (StringUtils2.isEmpty(utdid)) {
            SharedPreferences pref = context.getSharedPreferences(StringFog.decrypt(""), 0);
            utdid = pref.getString(StringFog.decrypt("").concat(key), "");
            memoryCache.put(key, utdid);
        }
        return utdid;
    }

    /**
     * 获取上次获取DID的时间
     * @return 1970年1月1日0点0分 距 上次获取时间的毫秒数
     */
    public static long getTimestamp(Context context, String namespace, String accesser) {
        if (context == null) {
            Log.e(TAG, StringFog.decrypt(""));
            return 0;
        }
        Long timestamp = 0L;
        String cacheKey = buildCacheKey(namespace, accesser);
        if (timestampCache.containsKey(cacheKey)) {
            timestamp = timestampCache.get(cacheKey);
        }
        if (ReflectedConfig.DEBUG) {
            Log.d(TAG, StringFog.decrypt("") + timestamp);
        }
        if (timestamp == 0) {
            SharedPreferences pref = context.getSharedPreferences(StringFog.decrypt(""), 0);
            timestamp = pref.getLong(StringFog.decrypt("").concat(cacheKey), 0);
            timestampCache.put(cacheKey, timestamp);
        }
        return timestamp;
    }

    /**
     * 构造缓存Key
     */
    private static String buildCacheKey(String namespace, String key) {
        String cacheKey ;
        if (Build.VERSION.SDK_INT >= 8) {
            cacheKey = Base64Utils.encodeToString(namespace.concat(key).getBytes(), 2);
        } else {
            cacheKey = Base64Utils.encodeToString(namespace.concat(key).getBytes(), 2);
        }
        if (ReflectedConfig.DEBUG) {
            Log.d(TAG, StringFog.decrypt("") + cacheKey);
        }
        return cacheKey;
    }
}
