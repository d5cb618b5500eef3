package com.daltedex.ads.naga.ui;

import android.view.View;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;

public class DismissClickListener2 implements View.OnClickListener {

    public final RewardTipDialog dialog;

    public DismissClickListener2(RewardTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.listener != null) {
            RewardAdView.TipListener rewardAdView = (RewardAdView.TipListener) dialog.listener;
            VideoPlayer player = (VideoPlayer) rewardAdView.outer.videoView.getPlayer();
            player.play();
            HashMap<String, String> values = NagaUtils.buildEventParams(AdCreative.create(rewardAdView.outer.session, null));
            final String key = StringFog.decrypt("");
            final String val = StringFog.decrypt("");
            values.put(key, val);
            String json = ConvertUtils.mapToJson(values).toString();
            NagaUtils.scheduleMessage(NagaUtils.buildErrorMessage(113), json);
        }
    }
}
