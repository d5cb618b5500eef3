package cn.jiguang.api;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.internal.JConstants;
import cn.jiguang.internal.JCoreHelperAction;

/**
 * Entry point of the push core: keeps the application context and hands every event to the core's event bus
 * (cn.jiguang.action.b).
 */
public class JCoreManager {
    /** Setting that switches the test environment on (test servers; see cn.jiguang.ai.a). */
    public static final String TEST_ENV_PROPERTY = "push.test.env";
    private static volatile JCoreHelperAction coreAction;

    private static JCoreHelperAction coreAction() {
        if (coreAction == null) {
            synchronized (JCoreManager.class) {
                if (coreAction == null) {
                    coreAction = new cn.jiguang.action.b();
                }
            }
        }
        return coreAction;
    }

    public static void init(Context context) {
        JConstants.getAppContext(context);
    }

    public static Context getAppContext(Context context) {
        return JConstants.getAppContext(context);
    }

    public static boolean isInternal() {
        return JConstants.INTERNAL_USE;
    }

    public static boolean isTestEnv() {
        return Boolean.getBoolean(TEST_ENV_PROPERTY);
    }

    public static boolean getDebugMode() {
        return JConstants.DEBUG_MODE;
    }

    public static Object onEvent(Context context, String sdkType, int code, String name, Bundle bundle, Object... params) {
        return coreAction().onEvent(context, sdkType, code, name, bundle, params);
    }
}
