package cn.jpush.android.local;

import android.app.Activity;
import android.os.Bundle;

/** What a push screen does, handed out by the push action (JPushAction.getPushActivity/getPopWinActivity). */
public abstract class ProxyActivityAction {

    public abstract void onCreate(Activity activity, Bundle savedInstanceState);
}
