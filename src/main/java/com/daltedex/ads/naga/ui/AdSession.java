package com.daltedex.ads.naga.ui;

import android.text.TextUtils;

import com.daltedex.ads.naga.core.view.video.VideoView;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AdSession {
    public final String sessionId;
    public AppInfo adSpec;
    public AdData request;
    public ActionCallback endCardView;
    public AdRequest adResponse;
    public VideoView videoView;
    public Map<String, String> extras;
    /** Where the ad came from (the splash cache, or the server when null). */
    public String source;

    public AdSession(String sessionId) {
        extras = new ConcurrentHashMap<>();
        this.sessionId = sessionId;
    }

    public static AdSession createSession() {
        return new AdSession(UUID.randomUUID().toString());
    }

    public AdData getRequest() {
        return request;
    }

    public AppInfo getAdSpec() {
        return adSpec;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getExtra(String s) {
        if (this.extras.containsKey(s)) {
            return this.extras.get(s);
        }
        return null;
    }

    public void putExtra(String k, String v) {
        try {
            if (TextUtils.isEmpty(k) || TextUtils.isEmpty(v)) {
                return;
            }
            this.extras.put(k, v);
        } catch (Exception e) {
            String.valueOf(e);
        }

    }
}
