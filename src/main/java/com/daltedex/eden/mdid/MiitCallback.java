package com.daltedex.eden.mdid;

/** Told the OAID, or why there is none. */
interface MiitCallback {
    void onSuccess(String oaid);

    void onFail(String reason);
}
