package com.eldedor.android.mediation;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class MediationConfig {

    public static final String PLATFORM_NAME = StringFog.decrypt("");
    public static final String PLATFORM_KEY = StringFog.decrypt("");
    public static final String SDK_TAG = StringFog.decrypt("");

    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 650;

    public static final String DEFAULT_HOST = null;
}
