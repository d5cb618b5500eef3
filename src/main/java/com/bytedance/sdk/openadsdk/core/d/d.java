package com.bytedance.sdk.openadsdk.core.d;

import com.valdevan.games.free.merge.building.android.StringFog;

public class d {

    public boolean a = true;

    public boolean b = true;

    public boolean c = true;

    public boolean d = true;

    public boolean e = true;

    public boolean f = true;

    @Override public String toString() {
        return StringFog.decrypt("") + a +
                StringFog.decrypt("") + b +
                StringFog.decrypt("") + c +
                StringFog.decrypt("") + d +
                StringFog.decrypt("") + e +
                StringFog.decrypt("") + f + "}";
    }
}
