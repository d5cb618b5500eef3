package com.daltedex.ads.naga.ui;

import android.text.TextUtils;
import android.view.View;

import com.daltedex.ads.naga.core.view.widget.ProgressButton;
import com.valdevan.games.free.merge.building.android.StringFog;

public class RewardClickListener implements View.OnClickListener {
    public final RewardAdView host;
    public final ProgressButton button;

    public RewardClickListener(RewardAdView host, ProgressButton button) {
        this.host = host;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (host.adData.endCardInfo.minSdk > 0 && host.adData.endCardInfo.minSdk <= 3 && !TextUtils.isEmpty(host.adData.endCardInfo.md5)) {
            host.styleTextBackground(StringFog.decrypt("WwBK"));
            if (host.ctaHelper != null) {
                host.ctaHelper.onButtonClick(button);
            }
        } else {
            host.handleAdClick(host.adData.endCardInfo.placementId, StringFog.decrypt("WwBK"));
        }
    }
}
