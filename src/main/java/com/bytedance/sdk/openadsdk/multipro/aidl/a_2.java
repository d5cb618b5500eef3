package com.bytedance.sdk.openadsdk.multipro.aidl;

import android.content.Context;
import android.os.IBinder;

import com.bytedance.sdk.openadsdk.multipro.aidl.callback.RewardVideoListenerRegistry;

/** The binder pool: hands out the listener manager of a type (0 = rewarded video listeners). */
public class a_2 {
    public static final int TYPE_REWARD_VIDEO = 0;
    private static volatile a_2 instance;

    public static a_2 a(Context context) {
        if (instance == null) {
            synchronized (a_2.class) {
                if (instance == null) {
                    instance = new a_2();
                }
            }
        }
        return instance;
    }

    public IBinder a(int type) {
        if (type == TYPE_REWARD_VIDEO) {
            return RewardVideoListenerRegistry.getInstance();
        }
        return null;
    }
}
