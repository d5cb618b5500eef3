package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for the Umeng push SDK's agent (not part of this code): there is no Umeng push server to register
 * with, so registration reports a failure and no device token is handed out.
 */
public class PushAgent {
    private static PushAgent sInstance;
    private String mResourcePackageName;
    private int mAppStarts;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void setResourcePackageName(String packageName) {
        mResourcePackageName = packageName;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("register", "no push server");
    }

    public void onAppStart() {
        mAppStarts++;
    }
}
