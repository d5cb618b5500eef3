package com.bytedance.tea.crash;

/** The kinds of crash the monitor reports. */
public enum CrashInfo {
    JAVA("java"),
    LEGACY("legacy"),
    NATIVE("native"),
    ANR("anr");

    private final String name;

    CrashInfo(String name) {
        this.name = name;
    }

    public String getId() {
        return name;
    }

    public String getName() {
        return name;
    }
}
