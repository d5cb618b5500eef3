package com.eldedor.android.mediation.impl.tc;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.List;

class ExpressAdListener implements NativeExpressAD.NativeExpressADListener {

    final ExpressLoader loader;
    ExpressStripMaterial currentMaterial;

    ExpressAdListener(ExpressLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        currentMaterial.onClick();
        TCPlatform.platformUniform.trackAdClick(currentMaterial);
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        currentMaterial.onClose();
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        currentMaterial.onSSPShown();
        TCPlatform.platformUniform.trackAdExpose(nativeExpressADView, currentMaterial);
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        if (list == null || list.size() == 0) {
            loader.materialLoader.onEcpmUpdateFailed();
            loader.materialLoader.onLoadFailed(1000);
            return;
        }
        try {
            // highest ecpm first
            Collections.sort(list, (o1, o2) -> Double.compare(
                    TCPlatform.toEcpm(o2.getBoundData().getECPMLevel()),
                    TCPlatform.toEcpm(o1.getBoundData().getECPMLevel())));
            double realEcpm = TCPlatform.toEcpm(list.get(0).getBoundData().getECPMLevel());
            if (realEcpm > 0) {
                loader.materialLoader.onEcpmUpdated(realEcpm);
            } else {
                loader.materialLoader.onEcpmUpdateFailed();
            }
        } catch (Exception e) {
            loader.materialLoader.onEcpmUpdateFailed();
            e.printStackTrace();
        }
        currentMaterial = new ExpressStripMaterial(list.get(0));
        loader.materialLoader.onLoadSucceed(currentMaterial);
    }

    @Override
    public void onNoAD(AdError adError) {
        loader.materialLoader.onEcpmUpdateFailed();
        loader.materialLoader.onLoadFailed(adError.getErrorCode(), adError.getErrorMsg());
        loader.materialLoader.recordErrorCode(StringFog.decrypt(""), adError.getErrorCode());
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }
}
