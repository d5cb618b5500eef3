package com.daltedex.metis.quality.model;

import com.valdevan.games.free.merge.building.android.StringFog;

public class AdLastStatesMessage {
    public long lastRequestAdTime;
    public long lastImpAdTime;
    public long lastClickAdTime;


    @Override
    public String toString() {
        return StringFog.decrypt("") + lastRequestAdTime
                + StringFog.decrypt("") + lastImpAdTime
                + StringFog.decrypt("") + lastClickAdTime + "}";
    }
}
