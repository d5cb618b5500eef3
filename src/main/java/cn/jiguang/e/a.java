package cn.jiguang.e;

import android.content.Context;

/** The switch the core's config turns on (cn.jiguang.ah.b): it stays on for the process once set. */
public final class a {
    private static final a INSTANCE = new a();
    private volatile boolean on;

    public static a a() {
        return INSTANCE;
    }

    public void b(Context context) {
        on = true;
    }

    public boolean c() {
        return on;
    }
}
