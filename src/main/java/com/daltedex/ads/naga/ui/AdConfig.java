package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * {@link AdConfig} holds a shared executor.
 */
public class AdConfig {

    public static final NamedExecutor DEFAULT = new NamedExecutor(StringFog.decrypt(""));
}
