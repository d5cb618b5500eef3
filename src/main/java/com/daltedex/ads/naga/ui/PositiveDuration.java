package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

public class PositiveDuration extends CacheFileCleaner {
    public final long durationMs;

    public PositiveDuration(long durationMs) {
        if (durationMs <= 0L) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        } else {
            this.durationMs = durationMs;
        }
    }

    @Override
    public boolean accept(long totalSize, int totalCount) {
        return totalSize <= durationMs;
    }
}
