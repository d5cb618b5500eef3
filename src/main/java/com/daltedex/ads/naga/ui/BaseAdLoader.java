package com.daltedex.ads.naga.ui;

import android.content.Context;

/** Base of the loaders that AdReport hands a response to. */
public class BaseAdLoader {
    public final Context context;
    /** Set by AdReport: passes the sessions of a response on to this loader. */
    public DispatchingLoadListener loadListener;
    /** Template copied into the session of each loaded ad, when set. */
    public AdSession session;
    /** The loaded ad a single-ad loader goes on with. */
    public AdSession adSession;

    public BaseAdLoader(Context context) {
        this.context = context;
    }
}
