package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdClickFrameLayout extends FrameLayout {

  public Context context;
  public AdData adInfo;
  public ViewCallback listener;
  public int mode;

  public AdClickFrameLayout(Context context) {
    super(context);
    this.context = context;
  }

  public final void bindClick(View view) {
    view.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        notifyClick(AdClickFrameLayout.this);
      }
    });
  }

  public static void notifyClick(AdClickFrameLayout view) {
    ViewCallback listener = view.listener;
    if (listener != null) {
      listener.onStart();
    }
  }

}
