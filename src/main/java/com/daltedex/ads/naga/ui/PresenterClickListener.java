package com.daltedex.ads.naga.ui;

import android.view.View;

import com.valdevan.games.free.merge.building.android.StringFog;

public class PresenterClickListener implements View.OnClickListener {
  public final AdPresenter2 presenter;

  public PresenterClickListener(AdPresenter2 presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    presenter.handleAdClick(presenter.adData.endCardInfo.clickUrl,
        StringFog.decrypt("WwBK"));
  }

}
