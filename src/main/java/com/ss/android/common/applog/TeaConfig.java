package com.ss.android.common.applog;

import android.content.Context;

import com.ss.android.common.AppContext;

/** The host's app-log settings, made by TeaConfigBuilder. */
public class TeaConfig implements AppContext {
    final Context context;
    final String appName;
    final int aid;
    final String channel;
    final boolean encryptEnabled;

    TeaConfig(Context context, String appName, int aid, String channel, boolean encryptEnabled) {
        this.context = context;
        this.appName = appName;
        this.aid = aid;
        this.channel = channel;
        this.encryptEnabled = encryptEnabled;
    }

    public String getAppName() {
        return appName;
    }

    @Override
    public int getAid() {
        return aid;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    public boolean isEncryptEnabled() {
        return encryptEnabled;
    }
}
