package com.bytedance.sdk.openadsdk.core.video.media;

import android.os.Build;
import android.view.View;

import com.valdevan.games.free.merge.building.android.StringFog;

public class VideoUtils {
    private static final int sdkVersion = Build.VERSION.SDK_INT;

    public static int getPercent(long position, long duration) {
        int i = duration > 0 ? (int) (((position * 1.0d) / duration) * 100.0d) : 0;
        return Math.min(Math.max(0, i), 100);
    }

    public static String formatTime(long timeMs) {
        StringBuilder sb = new StringBuilder();
        long minutes = timeMs / 60000;
        long remainder = (timeMs % 3600000) % 60000;
        if (minutes >= 10) {
            sb.append(minutes);
        } else if (minutes > 0) {
            sb.append(0);
            sb.append(minutes);
        } else {
            sb.append(0);
            sb.append(0);
        }
        sb.append(StringFog.decrypt("Aw=="));
        long seconds = remainder / 1000;
        if (seconds >= 10) {
            sb.append(seconds);
        } else if (seconds > 0) {
            sb.append(0);
            sb.append(seconds);
        } else {
            sb.append(0);
            sb.append(0);
        }
        return sb.toString();
    }

    public static void setFullscreenUi(View view, boolean showSystemUi) {
        if (view == null) {
            return;
        }
        if (showSystemUi) {
            view.setSystemUiVisibility(0);
        } else if (sdkVersion >= 19) {
            view.setSystemUiVisibility(3846);
        } else if (sdkVersion >= 16) {
            view.setSystemUiVisibility(5);
        } else {
            view.setSystemUiVisibility(1);
        }
    }
}
