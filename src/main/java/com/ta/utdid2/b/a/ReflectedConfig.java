package com.ta.utdid2.b.a;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.reflect.Method;

public class ReflectedConfig {
    public static boolean DEBUG = getInt(StringFog.decrypt(""), 0) == 1;
    private static Class<?> cls = null;
    private static Method getMethod = null;
    private static Method getIntMethod = null;

    public static int getInt(String key, int defaultValue) {
        init();
        int value = defaultValue;

        try {
            value = ((Integer)getIntMethod.invoke(cls, new Object[]{key, defaultValue})).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    private static void init() {
        try {
            if(cls == null) {
                cls = Class.forName(StringFog.decrypt(""));
                getMethod = cls.getDeclaredMethod(StringFog.decrypt(""), new Class[]{String.class});
                getIntMethod = cls.getDeclaredMethod(StringFog.decrypt(""), new Class[]{String.class, Integer.TYPE});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
