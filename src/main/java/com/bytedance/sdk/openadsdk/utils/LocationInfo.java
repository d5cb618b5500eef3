package com.bytedance.sdk.openadsdk.utils;

/** A device position as the SDK's stats carry it. */
public class LocationInfo {
    public final double latitude;
    public final double longitude;

    public LocationInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
