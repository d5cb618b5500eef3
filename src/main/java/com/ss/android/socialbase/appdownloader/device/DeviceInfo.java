package com.ss.android.socialbase.appdownloader.device;

import android.os.Build;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

public class DeviceInfo {
    public static final String deviceInfo;

    static {
        StringBuilder sb = new StringBuilder();
        boolean hasRelease = !TextUtils.isEmpty(Build.VERSION.RELEASE);
        boolean hasId = !TextUtils.isEmpty(Build.ID);
        boolean hasCodeModel =
                StringFog.decrypt("").equals(Build.VERSION.CODENAME)
                        && !TextUtils.isEmpty(Build.MODEL);
        sb.append(StringFog.decrypt(""));
        if (hasRelease) {
            sb.append(StringFog.decrypt(""));
            sb.append(Build.VERSION.RELEASE);
        }
        sb.append(StringFog.decrypt(""));
        if (hasRelease) {
            sb.append(" ");
            sb.append(Build.VERSION.RELEASE);
        }
        if (hasCodeModel || hasId) {
            sb.append(StringFog.decrypt(""));
            if (hasCodeModel) {
                sb.append(" ");
                sb.append(Build.MODEL);
            }
            if (hasId) {
                sb.append(StringFog.decrypt(""));
                sb.append(Build.ID);
            }
        }
        sb.append(StringFog.decrypt(""));
        deviceInfo = sb.toString();
    }
}
