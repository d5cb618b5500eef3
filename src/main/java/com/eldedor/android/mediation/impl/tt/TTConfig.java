package com.eldedor.android.mediation.impl.tt;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class TTConfig {

    public static final String placeholderText = null;

    public static final boolean debugEnabled = false;
    public static final int maxHeight = 650;
    public static final String actionName = StringFog.decrypt("");
    public static final String extraName = StringFog.decrypt("");
    public static final String prefKey = StringFog.decrypt("");
}
