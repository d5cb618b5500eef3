package com.bytedance.sdk.openadsdk.h;

import com.bytedance.sdk.openadsdk.download.SdkConfig;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public class l {

    private static final Set<String> a = new HashSet<>();
    private static final Set<String> b = new HashSet<>();

    private final ArrayList<a> c;
    private final int d;
    private final int g;

    private int f;
    private int e = -1;

    public class a {

        public final String a;
        int b;

        a(String value) {
            this.a = value;
        }

        public void a() {
            l.a.add(a);
        }

        public void b() {
            l.b.add(a);
        }

        @Override
        public String toString() {
            return a;
        }

    }

    public l(String value) {
        c = new ArrayList<>(1);
        c.add(new a(value));
        d = 1;
        g = 1;
    }

    public l(List<String> values) {
        if (values.isEmpty()) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        this.d = values.size();
        this.c = new ArrayList<>(this.d);

        ArrayList<a> midPriorityCandidates = null;
        ArrayList<a> lowPriorityCandidates = null;

        // 低优先级和中优先级
        for (String value : values) {
            a candidate = new a(value);
            if (a.contains(value)) {
                // 低优先级
                if (lowPriorityCandidates == null) {
                    lowPriorityCandidates = new ArrayList<>();
                }
                lowPriorityCandidates.add(candidate);
            } else if (b.contains(value)) {
                // 中优先级
                if (midPriorityCandidates == null) {
                    midPriorityCandidates = new ArrayList<>();
                }
                midPriorityCandidates.add(candidate);
            } else {
                c.add(candidate);
            }
        }

        // 先放中间优先级的，然后放低优先级的
        if (midPriorityCandidates != null) {
            c.addAll(midPriorityCandidates);
        }
        if (lowPriorityCandidates != null) {
            c.addAll(lowPriorityCandidates);
        }

        // 最大轮数
        Integer level = SdkConfig.sLevel;
        this.g = (level != null && level > 0) ? level : (d >= 2 ? 1 : 2);
    }

    public boolean a() {
        return f < g;
    }

    public a b() {
        if (!a()) {
            throw new NoSuchElementException();
        }

        int next = e + 1;
        if (next >= d - 1) {
            // 重置到第一个
            e = -1;
            // 增加轮数
            f++;
        } else {
            e = next;
        }

        a itr = c.get(next);
        itr.b = f * d + e;
        return itr;
    }

}
