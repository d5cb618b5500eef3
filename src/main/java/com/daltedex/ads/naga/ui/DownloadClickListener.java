package com.daltedex.ads.naga.ui;

import android.text.TextUtils;
import android.view.View;

import com.daltedex.ads.naga.core.view.widget.ProgressButton;
import com.valdevan.games.free.merge.building.android.StringFog;

public class DownloadClickListener implements View.OnClickListener {
    public final AdPresenter2 host;
    public final ProgressButton button;

    public DownloadClickListener(AdPresenter2 host, ProgressButton button) {
        this.host = host;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (host.adData.endCardInfo.minSdk > 0 && host.adData.endCardInfo.minSdk <= 3 && !TextUtils.isEmpty(host.adData.endCardInfo.md5)) {
            host.reportAction(StringFog.decrypt("WwBK"));
            if (host.controller != null) {
                host.controller.onButtonClick(button);
            }
        } else {
            host.handleAdClick(host.adData.endCardInfo.placementId, StringFog.decrypt("WwBK"));
        }

    }
}
