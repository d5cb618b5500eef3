package com.galrerix.daltedex.monitorcompat2;

public final class MonitorConsts {
    public static final String TAG = "MonitorCompat";

    private MonitorConsts() {
    }
}
