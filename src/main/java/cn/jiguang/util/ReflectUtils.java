package cn.jiguang.util;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class ReflectUtils {

    public static Object invokeStatic(
            Class<?> clazz,
            String name,
            Object[] values,
            Class[] argTypes) {

        try {
            checkNotNull(clazz);
            checkArgs(argTypes, values);
            return clazz.getMethod(name, argTypes).invoke(clazz, values);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static Object invoke(Object caller,
                                String name,
                                Object[] values,
                                Class[] argTypes)
            throws Exception {
        checkNotNull(caller);
        checkArgs(argTypes, values);
        return caller.getClass().getMethod(name, argTypes).invoke(caller, values);
    }

    private static void checkNotNull(Object caller) throws Exception {
        if (null == caller) {
            throw new Exception(StringFog.decrypt(""));
        }
    }

    private static void checkArgs(Class<?>[] argTypes, Object[] argValues) throws Exception {
        int valueLen = (null != argValues) ? argValues.length : 0;
        int typeLen = (null != argTypes) ? argTypes.length : 0;
        if (valueLen != typeLen) {
            throw new Exception(StringFog.decrypt(""));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th)
            throws T {
        throw (T) th;
    }
}
