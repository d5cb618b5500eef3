package com.eldedor.android.mediation.api;

public interface ISplashListener {
    void onPresent();

    void onClick();

    void onSkipOrFinish();

    void onError();
}
