package com.daltedex.ads.naga.ui;

import android.app.Activity;

public class ActivityHolder implements PluginTag {

    public final Activity activity;
    public final AdObserver adContext;

    public ActivityHolder(Activity activity, AdObserver adContext) {
        this.activity = activity;
        this.adContext = adContext;
    }
}
