package com.daltedex.ads.naga.ui;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackingReporter {
    public List<String> urls;
    public Map<EventKeys, String> params;

    public TrackingReporter(List<String> urls) {
        NagaUtils.checkNotNull(urls);
        this.urls = urls;
        this.params = new HashMap<>();
    }

    public void send() {
        try {
            for (String url : urls) {
                if (!UrlUtils.isNetworkUrl(url)) {
                    continue;
                }
                for (EventKeys key : EventKeys.values()) {
                    try {
                        String val = params.get(key);
                        if (val != null) {
                            url = url.replaceAll(StringFog.decrypt("") + key.name() + StringFog.decrypt(""), val);
                        }
                    } catch (Exception ignored) {
                    }
                }

                String errorMsg = StringFog.decrypt("") + url;
                if (!URLUtil.isNetworkUrl(url)) {
                    continue;
                }

                {
                    DownloadRequest request = new DownloadRequest();
                    request.fetchOnly = true;
                    request.url = UrlUtils.appendParams(url, (Map<String, String>) null);
                    request.payload = null;
                    NagaUtils.postDelayedMessage(request);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public TrackingReporter setAdId(String adId) {
        if (!TextUtils.isEmpty(adId)) {
            params.put(EventKeys.a, adId);
        }
        return this;
    }

    public TrackingReporter setResponseTime() {
        try {
            long time = System.currentTimeMillis();
            params.put(EventKeys.o, String.valueOf(time));
        } catch (Exception ignored) {
        }
        return this;
    }

    public TrackingReporter setRequestTime() {
        try {
            long time = System.currentTimeMillis();
            params.put(EventKeys.n, String.valueOf(time));
        } catch (Exception ignored) {
        }
        return this;
    }

    public TrackingReporter setRects(List<Integer> rects) {
        if (rects != null && rects.size() >= 6) {
            int left = rects.get(0);
            int top = rects.get(1);
            if (left > 0 && top > 0) {
                try {
                    params.put(EventKeys.b, String.valueOf(left));
                    params.put(EventKeys.c, String.valueOf(top));
                } catch (Exception ignored) {
                }
            }
            int landscapeLeft = rects.get(2);
            int landscapeTop = rects.get(3);
            int potraitLeft = rects.get(4);
            int potraitTop = rects.get(5);
            try {
                if (landscapeLeft >= 0 && landscapeTop >= 0) {
                    params.put(EventKeys.d, String.valueOf(landscapeLeft));
                    params.put(EventKeys.e, String.valueOf(landscapeTop));
                }
                if (potraitLeft >= 0 && potraitTop >= 0) {
                    params.put(EventKeys.f, String.valueOf(potraitLeft));
                    params.put(EventKeys.g, String.valueOf(potraitTop));
                }
            } catch (Exception ignored) {
            }
        }
        return this;
    }

    public TrackingReporter setSlotType(int slot) {
        try {
            params.put(EventKeys.j, String.valueOf(slot));
        } catch (Exception ignored) {
        }
        return this;
    }

    public TrackingReporter setSessionId(String id) {
        try {
            if (!TextUtils.isEmpty(id)) {
                params.put(EventKeys.m, id);
            }
        } catch (Exception ignored) {
        }
        return this;
    }
}
