package com.daltedex.ads.naga.ui;

import android.text.format.DateUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.Map;

public class DefaultConfig extends AppInfo {
    public static final Map<String, Object> defaults;

    static {
        defaults = new HashMap<>();

        defaults.put(StringFog.decrypt(""), DateUtils.HOUR_IN_MILLIS * 4);
        defaults.put(StringFog.decrypt(""), DateUtils.HOUR_IN_MILLIS * 4);
        defaults.put(StringFog.decrypt(""), 5 * (int) DateUtils.SECOND_IN_MILLIS);
        defaults.put(StringFog.decrypt(""), 5 * (int) DateUtils.SECOND_IN_MILLIS);
        defaults.put(StringFog.decrypt(""), 0);
        defaults.put(StringFog.decrypt(""), 0);
        defaults.put(StringFog.decrypt(""), 0);
        defaults.put(StringFog.decrypt(""), 1);
        defaults.put(StringFog.decrypt(""), 0);
        defaults.put(StringFog.decrypt(""), 0);
        defaults.put(StringFog.decrypt(""), null);
        defaults.put(StringFog.decrypt(""), 0);
        defaults.put(StringFog.decrypt(""),
                StringFog.decrypt("")
        );
    }

    @Override
    public Object lookup(final String key) {
        return defaults.get(key);
    }
}
