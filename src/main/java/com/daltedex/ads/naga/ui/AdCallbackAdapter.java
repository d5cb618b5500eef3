package com.daltedex.ads.naga.ui;

import com.daltedex.ads.naga.NagaAds;

public class AdCallbackAdapter implements ActionCallback2 {
  public final AdViewHost host;

  public AdCallbackAdapter(AdViewHost host) {
    this.host = host;
  }

  public void onOpen() {
  }

  @Override
  public void onStart(String path) {
    AdViewHost.notifyDismissed(host);
  }

  @Override
  public void onResult(String key, String val) {
    host.adInfo.putExtra(key, val);
  }

  @Override
  public void onFail(String err) {
    host.dismissAnimated(true);
  }

  @Override
  public void onClose() {
    AdEventManager manager = AdEventManager.getInstance();
    AdSession session = host.adInfo;
    try {
      manager.track(117, session, NagaUtils.buildAdParams(NagaAds.getContext(), session));
    } catch (Throwable e) {
      String.valueOf(e);
    }
  }

  @Override
  public void onComplete() {
    host.dismissAnimated(true);
  }
}
