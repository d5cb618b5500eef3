package com.daltedex.eden.mdid;

import android.content.Context;

/** Readies the OAID SDK when the application starts. */
final class MiitInit {
    private MiitInit() {
    }

    static void initOnApplication(Context context) {
        // The OAID SDK in use (the stand-in in stubs/) has no native library to load first.
    }
}
