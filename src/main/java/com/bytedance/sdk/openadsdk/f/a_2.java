package com.bytedance.sdk.openadsdk.f;

import com.bytedance.sdk.openadsdk.f.a.d;
import com.bytedance.sdk.openadsdk.utils.Logger2;

import java.util.ArrayList;
import java.util.List;

/** Keeps the SDK's failure events ({@link d}) until they are taken for upload. */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final List<d> events = new ArrayList<>();

    public static a_2 a() {
        return INSTANCE;
    }

    public synchronized void l(d event) {
        Logger2.debug("TTAD", "failure event " + event.toJson());
        events.add(event);
    }

    public synchronized List<d> take() {
        List<d> taken = new ArrayList<>(events);
        events.clear();
        return taken;
    }
}
