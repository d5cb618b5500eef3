package com.daltedex.ads.naga.ui;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.daltedex.ads.naga.browser.VideoBrowserActivity;

public class VideoBrowserLayoutUpdater implements Runnable {

  public final VideoBrowserActivity activity;

  public VideoBrowserLayoutUpdater(VideoBrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    WebView webView = activity.webView;
    if (webView != null) {
      ViewGroup.LayoutParams params = webView.getLayoutParams();
      params.height = activity.coordinatorLayout.getHeight();
      activity.webView.setLayoutParams(params);
    }
  }
}
