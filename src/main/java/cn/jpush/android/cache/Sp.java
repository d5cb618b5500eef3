package cn.jpush.android.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.local.JPushConstants;

import com.daltedex.business.utils.SPApplyPointCut;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class Sp {
    
    private static final Map<String, SharedPreferences> a = new ConcurrentHashMap<>();

    private static SharedPreferences a(final Context context, final String spName) {
        if (TextUtils.isEmpty(spName)) {
            return null;
        }
        SharedPreferences prefs = a.get(spName);
        if (prefs == null) {
            final Context appContext = JPushConstants.getAppContext(context);
            if (appContext != null) {
                prefs = appContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
                a.put(spName, prefs);
                b(appContext, spName);
            }
        }
        return prefs;
    }

    // Called after a preferences file is opened for the first time; does nothing.
    private static void b(final Context context, final String spName) {
    }

    @SuppressWarnings("unchecked")
    private static <T> T a(final SharedPreferences prefs, final String key, final T defValue) {
        if (prefs == null || !prefs.contains(key)) {
            return null;
        }
        try {
            if (defValue instanceof Boolean) {
                return (T) Boolean.valueOf(prefs.getBoolean(key, (Boolean) defValue));
            } else if (defValue instanceof String) {
                return (T) prefs.getString(key, (String) defValue);
            } else if (defValue instanceof Integer) {
                return (T) Integer.valueOf(prefs.getInt(key, (Integer) defValue));
            } else if (defValue instanceof Long) {
                return (T) Long.valueOf(prefs.getLong(key, (Long) defValue));
            } else if (defValue instanceof Float) {
                return (T) Float.valueOf(prefs.getFloat(key, (Float) defValue));
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    private static <T> void a(final SharedPreferences.Editor editor, final String key, final T value) {
        if (editor == null) {
            return;
        }
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
    }

    public static SharedPreferences reload(final Context context, final String spName) {
        final Context appContext = JPushConstants.getAppContext(context);
        if (appContext != null) {
            if (Build.VERSION.SDK_INT >= 11) {
                appContext.getSharedPreferences(spName, Context.MODE_MULTI_PROCESS);
            }
            return appContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
        }
        return null;
    }

    public static <T> T get(final Context context, final Key<T> key) {
        final T localValue = getWithNull(context, key);
        return localValue != null ? localValue : key.c;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getWithNull(final Context context, final Key<T> key) {
        final SharedPreferences prefs = a(context, key.a);
        T localValue = a(prefs, key.b, key.c);
        if (localValue == null && key.d) {
            localValue = a(reload(context, key.a), key.b, key.c);
        }
        if (localValue != null) {
            key.set(localValue);
            return localValue;
        }
        return null;
    }

    public static void read(final Context context, final Key<?>... keys) {
        if (keys == null || keys.length <= 0) {
            return;
        }
        for (final Key<?> key : keys) {
            get(context, key);
        }
    }

    public static void set(final Context context, final Key<?>... keys) {
        if (keys == null || keys.length <= 0) {
            return;
        }
        final SharedPreferences prefs = a(context, keys[0].a);
        if (prefs != null) {
            final SharedPreferences.Editor editor = prefs.edit();
            for (final Key<?> key : keys) {
                a(editor, key.b, key.c);
            }
            editor.commit();
        }
    }
    static {
        ajc$preClinit();
    }

    static final void apply_aroundBody0(final SharedPreferences.Editor editor, final JoinPoint point) {
        editor.apply();
    }
    private static JoinPoint.StaticPart ajc$tjp_0;

    public static void clear(final Context context, final String spName) throws Throwable {
        final SharedPreferences prefs = a(context, spName);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit().clear();
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0,
                    null, editor);
            SPApplyPointCut.aspectOf().noWaitAnr(
                    new Sp$AjcClosure1(new Object[]{editor, joinPoint}).linkClosureAndJoinPoint(16));
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory(StringFog.decrypt(""),
                Sp.class);
        ajc$tjp_0 = factory.makeSJP(StringFog.decrypt(""), factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), "", "", "", StringFog.decrypt("")), 0);
    }
}
