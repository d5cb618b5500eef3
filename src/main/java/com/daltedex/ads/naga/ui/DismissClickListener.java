package com.daltedex.ads.naga.ui;

import android.view.View;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;

public class DismissClickListener implements View.OnClickListener {
  public final RewardTipDialog dialog;

  public DismissClickListener(RewardTipDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    RewardTipDialog.DialogListener listener = dialog.listener;
    if (listener != null) {
      RewardAdView.TipListener tipListener =
          (RewardAdView.TipListener) listener;
      tipListener.outer.closeAndNotify();
      HashMap<String, String> params =
          NagaUtils.buildEventParams(AdCreative.from(tipListener.outer.session, null));
      params.put(StringFog.decrypt(""), StringFog.decrypt(""));
      String json = ConvertUtils.mapToJson(params).toString();
      NagaUtils.scheduleMessage(NagaUtils.buildErrorMessage(113), json);
    }
  }
}
