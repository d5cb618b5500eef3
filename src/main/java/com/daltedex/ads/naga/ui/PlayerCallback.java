package com.daltedex.ads.naga.ui;

public interface PlayerCallback {

    void onStart();

    void onSizeChanged(int videoWidth, int videoHeight);

    void onPause();

    void onProgress(int position);

    void onBufferUpdate(int eventTime, int percent);

    void onMuteChanged(boolean isSoundEnabled);

    void onResume();

    void onError();

    void onVideoComplete();
}
