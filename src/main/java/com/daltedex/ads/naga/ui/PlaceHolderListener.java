package com.daltedex.ads.naga.ui;

public interface PlaceHolderListener {
    void onIndexChanged(int index);

    void onPlayStateChanged(boolean playing);

    void onMuteChanged(boolean mute);

    void onCompletedChanged(boolean completed);
}
