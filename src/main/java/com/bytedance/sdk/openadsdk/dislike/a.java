package com.bytedance.sdk.openadsdk.dislike;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.d.k;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the reasons the user gave for disliking each ad (by ad id). */
public class a {
    private static final a INSTANCE = new a();
    private final Map<String, List<FilterWord>> reasons = new HashMap<>();

    public static a a() {
        return INSTANCE;
    }

    public synchronized void a(k ad, List<FilterWord> selected) {
        if (ad == null) {
            return;
        }
        reasons.put(ad.N(), selected == null ? new ArrayList<FilterWord>() : new ArrayList<>(selected));
    }

    public synchronized List<FilterWord> a(String adId) {
        return reasons.get(adId);
    }
}
