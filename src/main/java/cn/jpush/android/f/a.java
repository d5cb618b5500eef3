package cn.jpush.android.f;

import cn.jpush.android.e.c;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The callbacks of the requests sent over the push bridge that wait for their answer, by request number. */
public class a {
    static final Map<Long, c> PENDING = new ConcurrentHashMap<Long, c>();

    public static void a(b request, c callback) {
        if (callback != null) {
            PENDING.put(request.b, callback);
        }
    }
}
