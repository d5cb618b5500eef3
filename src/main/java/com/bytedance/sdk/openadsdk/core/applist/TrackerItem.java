package com.bytedance.sdk.openadsdk.core.applist;

/** A service the settings ask the SDK to wake: its intent action, service class, package and wake interval (seconds). */
public class TrackerItem {
    public String action;
    public String serviceName;
    public String packageName;
    public int wakeInterval;
}
