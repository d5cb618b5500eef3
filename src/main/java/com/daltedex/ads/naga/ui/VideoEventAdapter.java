package com.daltedex.ads.naga.ui;

public abstract class VideoEventAdapter implements PlayerCallback {
    @Override
    public void onStart() {

    }

    @Override
    public void onSizeChanged(int width, int height) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onBufferUpdate(int loaded, int total) {

    }

    @Override
    public void onMuteChanged(boolean mute) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onVideoComplete() {

    }
}
