package com.daltedex.ads.naga.ui;

public interface VideoAdListener extends ActionCallback {
  void onAdFinished();

  void onPauseChanged(boolean isPaused);

  void onMuteChanged(boolean isMuted);

  void onVideoError();
}
