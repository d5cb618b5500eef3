package com.eldedor.android.mediation.api;

public interface IInstallToastListener {
    void onAppToastLoaded(IInstallToast toast);

    void onError(int code, String message);

    void onAppInstalled();
}
