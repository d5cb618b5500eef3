package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

public class AdException2 extends Exception {
    public AdException2(String message) {
        super(message + StringFog.decrypt(""));
    }

    public AdException2(String message, Throwable cause) {
        super(message + StringFog.decrypt(""), cause);
    }
}
