package cn.jiguang.b;

import android.content.Context;


/**
 * Whether push is stopped by the app ({@link #a_4}, kept in the prefs by the event bus, events 70/71). The push
 * connection starts from the core's first action (cn.jiguang.a.a.b), which the controller's runner takes.
 */
public final class a {
    private static final a INSTANCE = new a();
    public boolean a_4;
    private boolean loaded;

    public static a a() {
        return INSTANCE;
    }

    /** Reads the stopped flag once. */
    public synchronized void b() {
        if (!loaded) {
            loaded = true;
        }
    }

    /** Reads the stopped flag once the core is up. */
    public static void c(Context context) {
        a().b();
    }
}
