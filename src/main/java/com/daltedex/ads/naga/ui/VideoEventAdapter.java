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
        onPositionChanged(progress);
    }

    @Override
    public void onBufferUpdate(int loaded, int total) {
        onProgressChanged(loaded, total);
    }

    @Override
    public void onMuteChanged(boolean mute) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onError() {
        onPlayError(0, 0);
    }

    @Override
    public void onVideoComplete() {

    }

    /** The video could not be played (what and extra of the player's error when known). */
    public void onPlayError(int what, int extra) {
        onPlayError();
    }

    public void onPlayError() {
    }

    /** The player was closed by the user. */
    public void onPlayerClosed() {
    }

    /** The video was clicked. */
    public void onVideoClick() {
    }

    public void onPositionChanged(int position) {
    }

    public void onProgressChanged(int position, int duration) {
    }
}
