package cn.jiguang.alarm;

import android.content.Context;
import android.os.Bundle;

/**
 * Common methods of the core, by name: they run as actions of the connection controller (a Bundle argument is
 * the action's data). They return no value.
 */
public final class e {

    public static Object a(Context context, String name, Object arg) {
        if (context == null || name == null) {
            return null;
        }
        Controller.getInstance().handleAction(context, name, arg instanceof Bundle ? (Bundle) arg : null);
        return null;
    }
}
