package com.daltedex.ads.naga.ui;

import android.content.Intent;

import com.daltedex.ads.naga.NagaAds;

/** The broadcasts behind a download notification's actions (view, pause, resume, cancel). */
public final class NotificationIntents {
    public static final String EXTRA_NAME = "naga.download.name";

    private NotificationIntents() {
    }

    public static Intent buildIntent(String name, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(NagaAds.getContext().getPackageName());
        intent.putExtra(EXTRA_NAME, name);
        return intent;
    }
}
