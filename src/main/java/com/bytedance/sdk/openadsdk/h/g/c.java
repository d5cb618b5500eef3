package com.bytedance.sdk.openadsdk.h.g;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.o;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.reflect.Method;

public class c {
    private static c e;

    private Context a = null;

    private Object b = null;

    private Method c = null;

    private Method d = null;

    private c() {
        a = o.a();
        if (a != null) {
            b = a.getSystemService(StringFog.decrypt(""));
            try {
                c = b.getClass().getMethod(StringFog.decrypt(""));
                d = b.getClass().getMethod(StringFog.decrypt(""), String.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static c a() {
        if (e == null) {
            synchronized (c.class) {
                if (e == null) {
                    e = new c();
                }
            }
        }
        return e;
    }

    public boolean b() {
        boolean result = false;
        if (b != null && c != null && d != null) {
            try {
                Object[] volumes = (Object[]) c.invoke(b);
                if (volumes == null || volumes.length == 0) {
                    return false;
                }

                Method getPathMethod = volumes[0].getClass().getMethod(StringFog.decrypt(""));
                Method isMountedMethod = volumes[0].getClass().getMethod(StringFog.decrypt(""));
                if (getPathMethod != null && isMountedMethod != null) {
                    for (Object volume : volumes) {
                        boolean isMounted = (Boolean) isMountedMethod.invoke(volume);
                        if (isMounted) {
                            String path = (String) getPathMethod.invoke(volume);
                            Object status = d.invoke(b, path);
                            if (status.equals(StringFog.decrypt(""))) {
                                return true;
                            }
                        }
                    }

                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
