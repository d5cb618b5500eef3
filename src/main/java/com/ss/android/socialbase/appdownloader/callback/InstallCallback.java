package com.ss.android.socialbase.appdownloader.callback;

/** The user's answer to the install-permission dialog. */
public interface InstallCallback {
    void onGranted();

    void onDenied();
}
