package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdevan.games.free.merge.building.android.StringFog;

public class AdFrequencyStore {
    public static final String[] KEYS = new String[]{StringFog.decrypt("")};
    public SharedPreferences prefs;

    public AdFrequencyStore(Context context) {
        String name = StringFog.decrypt("");
        this.prefs = context.getSharedPreferences(name, 0);
    }

    public boolean isShownToday(String key) {
        String suffix = StringFog.decrypt("");
        String prefKey = key + suffix;
        long lastAt = this.prefs.getLong(prefKey, 0L);
        long now = System.currentTimeMillis();
        // Less than twelve hours since the last record
        if(now - lastAt < 43200000L) {
            return true;
        } else {
            int today = NagaUtils.formatDateAsInt(now);
            int lastDay = NagaUtils.formatDateAsInt(lastAt);
            return today <= lastDay;
        }
    }
}
