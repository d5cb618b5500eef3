package com.daltedex.tark.serverlocating;

import android.content.Context;

import com.daltedex.business.bbase;

/** Remembers which region's server the app activated against. */
public final class ServerLocator {
    private static final String PREFS = "server_locator";
    private static final String KEY_REGION = "region";

    private ServerLocator() {
    }

    /** Stores the region of the server in use once an activation has succeeded. */
    public static void recordServerRegion(boolean activated) {
        if (!activated) {
            return;
        }
        bbase.app().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_REGION, ServerRegion.CHINA.name()).commit();
    }
}
