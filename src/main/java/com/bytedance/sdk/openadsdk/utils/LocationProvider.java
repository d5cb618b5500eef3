package com.bytedance.sdk.openadsdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.bytedance.sdk.openadsdk.core.AppConfigManager;

/** The device's last known position, when the host lets the SDK use it and the app may read it. */
public final class LocationProvider {
    private LocationProvider() {
    }

    public static LocationInfo getLocation(Context context) {
        if (context == null || !AppConfigManager.getInstance().getPrivacyConfig().isCanUseLocation()
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best == null ? null : new LocationInfo(best.getLatitude(), best.getLongitude());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
