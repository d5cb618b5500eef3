package com.eldedor.android.mediation.impl.tc;

import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.List;

class UnifiedAdListener implements NativeADUnifiedListener {

    final UnifiedLoadCallback loaderHolder;
    final Context context;

    UnifiedAdListener(UnifiedLoadCallback callback, Context context) {
        this.loaderHolder = callback;
        this.context = context;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        if (list == null || list.size() == 0) {
            loaderHolder.onEcpmUpdateFailed();
            loaderHolder.onLoadFailed(StringFog.decrypt(""));
            return;
        }
        try {
            // highest ecpm first
            Collections.sort(list, (o1, o2) -> Double.compare(
                    TCPlatform.toEcpm(o2.getECPMLevel()),
                    TCPlatform.toEcpm(o1.getECPMLevel())));
            double realEcpm = TCPlatform.toEcpm(list.get(0).getECPMLevel());
            if (realEcpm > 0) {
                loaderHolder.onEcpmUpdated(realEcpm);
            } else {
                loaderHolder.onEcpmUpdateFailed();
            }
        } catch (Exception e) {
            loaderHolder.onEcpmUpdateFailed();
            e.printStackTrace();
        }
        NativeUnifiedADData data = list.get(0);
        if (data == null) {
            loaderHolder.onEcpmUpdateFailed();
            loaderHolder.onLoadFailed(StringFog.decrypt(""));
            return;
        }
        UnifiedMaterial material = new UnifiedMaterial(context, data);
        loaderHolder.onLoadSucceed(material);
    }

    @Override
    public void onNoAD(AdError adError) {
        loaderHolder.onEcpmUpdateFailed();
        loaderHolder.onLoadFailed(adError.getErrorCode(), adError.getErrorMsg());
        loaderHolder.recordErrorCode(StringFog.decrypt(""), adError.getErrorCode());
    }
}
