package com.daltedex.lamech.common;

import android.content.Context;

import com.daltedex.lamech.common.platform.IPlatform;
import com.daltedex.lamech.common.platform.IPreference;
import com.daltedex.lamech.common.platform.impl.DummyPlatform;
import com.daltedex.lamech.common.platform.impl.DummyPreference;

/**
 * Entry of the Lamech push SDK: the host app hands in its context, its platform (token, app info, usage)
 * and its preference store. Until then the dummies answer.
 */
public class Lamech {
    private static Context sContext;
    private static IPlatform sPlatform = new DummyPlatform();
    private static IPreference sPreference = new DummyPreference();
    private static volatile boolean sInitialized;

    public static synchronized void init(Context context, IPlatform platform, IPreference preference) {
        sContext = context.getApplicationContext();
        sPlatform = platform == null ? new DummyPlatform() : platform;
        sPreference = preference == null ? new DummyPreference() : preference;
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static Context getContext() {
        return sContext;
    }

    public static IPlatform getPlatform() {
        return sPlatform;
    }

    public static IPreference getPreference() {
        return sPreference;
    }
}
