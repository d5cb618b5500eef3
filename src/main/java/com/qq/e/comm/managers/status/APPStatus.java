package com.qq.e.comm.managers.status;

import android.content.Context;
import android.content.pm.PackageInfo;

/** The host app as the status report names it. */
public class APPStatus {
    private final String appId;
    private final Context context;

    public APPStatus(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public String getAPPID() {
        return appId;
    }

    public String getAPPName() {
        return context.getPackageName();
    }

    public String getAPPRealName() {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public String getAPPVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
