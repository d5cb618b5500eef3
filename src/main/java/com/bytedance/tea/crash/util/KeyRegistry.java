package com.bytedance.tea.crash.util;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashSet;
import java.util.Set;

public final class KeyRegistry {
    private static final Set<String> knownKeys;

    static {
        HashSet<String> hashSet = new HashSet<>();
        knownKeys = hashSet;
        hashSet.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
        knownKeys.add(StringFog.decrypt(""));
    }

    public static Set<String> getKnownKeys() {
        return knownKeys;
    }
}
