package com.daltedex.ads.naga.ui;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

public final class ResourceInfo {
    public final String key;
    public final String fileName;

    public final String md5;
    public final long lastModified;
    public final int state;
    public final List<String> urls;
    public final List<String> backupUrls;
    public final AdRequestParcel source;

    public ResourceInfo(final String key,
                        final String fileName,
                        final String md5,
                        final long lastModified,
                        final int state,
                        final List<String> urls,
                        final List<String> backupUrls,
                        final AdRequestParcel source) {
        this.key = key;
        this.fileName = fileName;
        this.md5 = md5;
        this.lastModified = lastModified;
        this.state = state;
        this.urls = urls;
        this.backupUrls = backupUrls;
        this.source = source;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ResourceInfo) {
            return TextUtils.equals(((ResourceInfo)obj).key, this.key);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        final long now = System.currentTimeMillis();
        return StringFog.decrypt("")
                + this.key
                + StringFog.decrypt("")
                + (now - this.lastModified);
    }
}
