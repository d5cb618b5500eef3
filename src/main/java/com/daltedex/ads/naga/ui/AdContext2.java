package com.daltedex.ads.naga.ui;

import android.content.Context;

public class AdContext2 {

    public Context context;

    public AdSession config;

    public AdContext2(Context context) {
        NagaUtils.requireNotNull(context);
        this.context = context;
    }
}
