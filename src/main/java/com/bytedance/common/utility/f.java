package com.bytedance.common.utility;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen helpers for the common params: c = resolution "HxW", d = density dpi. */
public class f {
    public static String c(Context context) {
        if (context == null) return null;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels + "*" + dm.widthPixels;
    }

    public static int d(Context context) {
        if (context == null) return 0;
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
