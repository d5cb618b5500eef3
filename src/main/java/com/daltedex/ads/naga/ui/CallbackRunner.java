package com.daltedex.ads.naga.ui;

public class CallbackRunner implements Runnable {

  public final ImagePreloader owner;

  public CallbackRunner(ImagePreloader owner) {
    this.owner = owner;
  }

  @Override public void run() {
    ImagePreloader.Listener listener = owner.listener;
    if (listener != null) {
      listener.onFinished();
    }
  }
}
