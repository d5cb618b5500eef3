package com.daltedex.ads.naga.ui;

import android.view.MotionEvent;
import android.view.View;

public class TouchPositionListener implements View.OnTouchListener {

  public final View v;
  public final AdClickHandler owner;

  public TouchPositionListener(AdClickHandler owner, View view) {
    this.owner = owner;
    this.v = view;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    owner.tracked = ViewUtils.collectTouchPositions(this.v, event);
    return false;
  }
}
