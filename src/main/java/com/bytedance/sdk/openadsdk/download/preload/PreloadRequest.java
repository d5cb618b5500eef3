package com.bytedance.sdk.openadsdk.download.preload;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.Serializable;

public class PreloadRequest implements Serializable {
    public String url;
    public int maxSize = 200 * 1024;
    public String fileName;

    public PreloadRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public PreloadRequest setMaxSize(int maxSize) {
        if (maxSize > 0) {
            this.maxSize = maxSize;
        }
        return this;
    }

    public PreloadRequest setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + url + '\'' +
                StringFog.decrypt("") + maxSize +
                StringFog.decrypt("") + fileName + '\'' +
                '}';
    }
}
