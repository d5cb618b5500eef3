package com.daltedex.ads.naga.ui;

public interface ProgressListener {

  void onStart();

  void onPause();

  void onPositionChanged(long position, long height);

  void onBufferUpdate(long bufferedPosition, long bufferedHeight);

  void onProgress(long progress, long total);

  void onStop();
}
