package com.eldedor.android.mediation.api;

/** Told when a requested material source has loaded (onFinished) or could not (onFailed). */
public interface LoadMaterialCallBack {
    void onFinished();

    void onFailed();
}
