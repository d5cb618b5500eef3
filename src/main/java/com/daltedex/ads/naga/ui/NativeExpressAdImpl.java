package com.daltedex.ads.naga.ui;

import android.view.View;

import com.daltedex.ads.naga.DislikeInteractionCallback;
import com.daltedex.ads.naga.ExpressColorConfig;
import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NativeExpressAd;

public class NativeExpressAdImpl extends NagaAdImpl implements NativeExpressAd, AdLoader.LoadCallback, ActionCallback {
    public ExpressAdInteractionListener listener;
    public DislikeInteractionCallback dislikeCallback;
    public ExpressColorConfig colorConfig;

    public AdFlowController templateView;

    public NativeExpressAdImpl(AdSession ad) {
        super(ad);
    }

    @Override
    public void onLoaded(ViewProvider view) {
        if (view instanceof AdFlowController) {
            templateView = (AdFlowController) view;
            if (listener != null) {
                listener.onRenderSuccess(
                        templateView,
                        (int) (templateView.getTemplateWidth() / templateView.getContext().getResources().getDisplayMetrics().density + 0.5f),
                        (int) (templateView.getTemplateHeight() / templateView.getContext().getResources().getDisplayMetrics().density + 0.5f)
                );
            }
            templateView.setDislikeCallback(dislikeCallback);
            if (colorConfig != null) {
                templateView.setColorConfig(colorConfig);
            }
        }
    }

    @Override
    public void onError(AdError2 error) {
        if (listener != null) {
            listener.onRenderFail(templateView, error.message, error.code);
        }
    }

    @Override
    public void onAdExposed() {
        if (listener != null) {
            listener.onAdShow(templateView);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onAdClicked(templateView);
        }
    }

    @Override
    public View getExpressAdView() {
        return templateView;
    }

    @Override
    public void render() {
        ad.endCardView = this;
        new AdLoader(this).load(NagaAds.getContext(), ad);
    }

    @Override
    public void setDislikeCallback(DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
        AdFlowController adFlowController = templateView;
        if (adFlowController != null) {
            adFlowController.setDislikeCallback(callback);
        }
    }

    @Override
    public void setExpressColor(ExpressColorConfig colorConfig) {
        this.colorConfig = colorConfig;
        AdFlowController adFlowController = templateView;
        if (adFlowController != null) {
            adFlowController.setColorConfig(colorConfig);
        }
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }
}
