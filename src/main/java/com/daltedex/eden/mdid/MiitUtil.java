package com.daltedex.eden.mdid;

import android.text.TextUtils;

final class MiitUtil {
    private MiitUtil() {
    }

    /** An OAID is valid when it holds something other than zeros and dashes (the "limited" value). */
    static boolean isOaidValid(String oaid) {
        return !TextUtils.isEmpty(oaid) && !oaid.replace("0", "").replace("-", "").isEmpty();
    }
}
