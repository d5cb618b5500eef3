package cn.jpush.android.t;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.reflect.Method;

public class e {

    public static Object a(Object obj, String methodName, Class[] methodType, Object[] args) {
        try {
            if ((args == null ? 0 : args.length) != (methodType == null ? 0 : methodType.length)) {
                throw new IllegalArgumentException(StringFog.decrypt(""));
            }

            Method method = obj.getClass().getMethod(methodName, methodType);
            boolean memberAccess = method.isAccessible();
            if (!memberAccess) {
                method.setAccessible(true);
            }
            Object result = null;
            Exception error;
            try {
                result = method.invoke(obj, args);
                error = null;
            } catch (Exception e) {
                error = e;
            }
            if (!memberAccess) {
                method.setAccessible(false);
            }
            if (error != null) {
                throw error;
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
