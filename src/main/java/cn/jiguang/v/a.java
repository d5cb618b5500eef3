package cn.jiguang.v;

import android.content.Context;
import android.os.Build;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.reflect.Method;

import org.json.JSONObject;

public final class a {
    private static Class<?> a(Context context, String className)
            throws ClassNotFoundException {
        if(className.trim().length() == 0)
            throw new ClassNotFoundException(StringFog.decrypt(""));
        boolean hasContext = false;
        if (context != null)
            hasContext = true;
        /**
         * 有上下文 && Android10即以上
         */
        if((hasContext) && (Build.VERSION.SDK_INT >= 29))
            try {
                return context.getClassLoader().loadClass(className);
            }catch (ClassNotFoundException ignored){ }

        try {
            return Class.forName(className);
        }catch (ClassNotFoundException e) {
            cn.jiguang.logging.Logger2.info(StringFog.decrypt(""),
                    String.format(StringFog.decrypt(""), hasContext,
                            e.getLocalizedMessage()));
            throw new ClassNotFoundException(StringFog.decrypt(""), e);
        }
    }

    public static String a(Context context) {
        try {
            Class<?> clazz = a(context,StringFog.decrypt(""));
            Object instance = clazz.newInstance();
            // only checked for presence; throws if the method is missing
            clazz.getMethod(StringFog.decrypt(""), new Class[] { Context.class });
            Method firstGetter = clazz.getMethod(StringFog.decrypt(""), new Class[] { Context.class });
            Method secondGetter = clazz.getMethod(StringFog.decrypt(""), new Class[] { Context.class });
            Method thirdGetter = clazz.getMethod(StringFog.decrypt(""), new Class[] { Context.class });
            Object thirdValue = thirdGetter.invoke(instance, new Object[] { context });
            Object secondValue = secondGetter.invoke(instance, new Object[] { context });
            Object firstValue = firstGetter.invoke(instance, new Object[] { context });

            JSONObject json = new JSONObject();
            json.put(StringFog.decrypt(""), firstValue);
            json.put(StringFog.decrypt(""), secondValue);
            json.put(StringFog.decrypt(""), thirdValue);

            return json.toString();
        } catch (Throwable e) {
            cn.jiguang.logging.Logger2.infoExternal(StringFog.decrypt(""),
                    new StringBuilder(StringFog.decrypt("")).append(e.getMessage()).toString());
            return "";
        }
    }
}
