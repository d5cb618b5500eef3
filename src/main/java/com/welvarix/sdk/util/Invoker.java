package com.welvarix.sdk.util;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Calls a hidden static file helper of the platform (android.os.FileUtils) by name, with the path first and
 * then the given values. Null when the method is not there or fails.
 */
final class Invoker {
    private static final String TARGET_CLASS = "android.os.FileUtils";

    private Invoker() {
    }

    static Object invoke(String methodName, String path, Object[] args) {
        try {
            Class<?> target = Class.forName(TARGET_CLASS);
            for (Method method : target.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && Modifier.isStatic(method.getModifiers())
                        && method.getParameterTypes().length == args.length + 1
                        && method.getParameterTypes()[0] == String.class) {
                    Object[] all = new Object[args.length + 1];
                    all[0] = path;
                    System.arraycopy(args, 0, all, 1, args.length);
                    method.setAccessible(true);
                    return method.invoke(null, all);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
        return null;
    }
}
