package com.daltedex.ads.naga.ui;

import android.text.TextUtils;
import android.view.View;

import com.daltedex.ads.naga.core.view.widget.ProgressButton;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

public class ClickHandler implements View.OnClickListener {
    public final RewardOverlayView host;
    public final AdData adData;
    public final ProgressButton button;

    public ClickHandler(RewardOverlayView host, AdData adData, ProgressButton button) {
        this.host = host;
        this.adData = adData;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (adData.endCardInfo.minSdk > 0 && adData.endCardInfo.minSdk <= 3
                && !TextUtils.isEmpty(adData.endCardInfo.md5)) {
            if (host.listener != null) {
                List<Integer> ids = host.rewardIds;
                // Assumes the listener is a ProxyHolder; any other type throws ClassCastException
                // here.
                ProxyHolder ph = (ProxyHolder) host.listener;
                ph.cache.touchPoints = ids;
                ph.cache.reportAction(StringFog.decrypt("TQ5ZFUA="));
            }
            if (null != host.adapter) {
                host.adapter.onButtonClick(button);
            }
        }
        else {
            RewardOverlayView.notifyRewarded(host);
        }
    }
}
