package cn.jiguang.b;

import android.content.Context;

import cn.jiguang.alarm.ActionTask;
import cn.jiguang.alarm.Controller;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;

/**
 * Whether push is stopped by the app ({@link #a_4}, kept in the prefs by the event bus, events 70/71), and the
 * start of the push connection once the core is up.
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

    /** Starts the push connection unless push is stopped. */
    public static void c(Context context) {
        a state = a();
        state.b();
        if (!state.a_4 && !SpHelper.getValue(context, Option.defaultFalseFlag())) {
            Controller.getInstance().handleAction(context, ActionTask.ACTION_START, null);
        }
    }
}
