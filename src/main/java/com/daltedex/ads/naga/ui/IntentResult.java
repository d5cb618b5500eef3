package com.daltedex.ads.naga.ui;

import android.content.Intent;

/** The intent an ad link resolved to, with its result code (negative when it can't be opened). */
public class IntentResult {
    public final Intent intent;
    public final int code;
    public final boolean hasTargetPackage;
    public final String handlerPackage;
    public final String targetPackage;
    public final boolean targetInstalled;

    public IntentResult(Intent intent, int code) {
        this(intent, code, false, null, null, false);
    }

    public IntentResult(Intent intent, int code, boolean hasTargetPackage, String handlerPackage, String targetPackage,
                        boolean targetInstalled) {
        this.intent = intent;
        this.code = code;
        this.hasTargetPackage = hasTargetPackage;
        this.handlerPackage = handlerPackage;
        this.targetPackage = targetPackage;
        this.targetInstalled = targetInstalled;
    }
}
