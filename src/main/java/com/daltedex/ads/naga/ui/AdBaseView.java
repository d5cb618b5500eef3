package com.daltedex.ads.naga.ui;

import android.content.Context;

public class AdBaseView extends NotificationHelper {
    public static int count = 0;

    public AdBaseView(Context context) {
        super(context);
    }
}
