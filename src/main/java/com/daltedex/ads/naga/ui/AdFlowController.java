package com.daltedex.ads.naga.ui;

import android.content.Context;

import com.daltedex.ads.naga.DislikeInteractionCallback;
import com.daltedex.ads.naga.ExpressColorConfig;
import com.daltedex.ads.naga.R;

public abstract class AdFlowController extends ScalableTemplateView {
    public final DefaultTemplateListener templateListener;
    public DislikeInteractionCallback dislikeCallback = null;

    public AdFlowController(Context context) {
        super(context);
        templateListener = new DefaultTemplateListener() {
        };
    }

    @Override
    public int getTemplateAbsoluteHeight() {
        if(adData.endCardInfo.orientation != 1) {
            return (int) getResources().getDimension(R.dimen.__naga__ne_t0_height);
        }else{
            return (int) getResources().getDimension(R.dimen.__naga__ne_t0_height);
        }
    }

    @Override
    public int getTemplateAbsoluteWidth() {
        if(adData.endCardInfo.orientation != 1) {
            return (int) getResources().getDimension(R.dimen.__naga__ne_t0_width);
        }else{
            return (int) getResources().getDimension(R.dimen.__naga__ne_t0_width);
        }
    }

    @Override
    public int getTemplateHeight() {
        if(adData.endCardInfo.orientation != 1){
            return getTemplateAbsoluteHeight() * NagaUtils.getScreenWidthDp() / 540;
        }else{
            return getTemplateAbsoluteHeight() * NagaUtils.getScreenWidthDp() / 540;
        }
    }

    @Override
    public int getTemplateWidth() {
        if(adData.endCardInfo.orientation != 1){
            return getTemplateAbsoluteWidth() * NagaUtils.getScreenWidthDp() / 540;
        }else{
            return getTemplateAbsoluteWidth() * NagaUtils.getScreenWidthDp() / 540;
        }
    }

    public abstract void setColorConfig(ExpressColorConfig colorConfig);

    public static AdData getModel(AdFlowController view) {
        return view.adData;
    }

    public void setDislikeCallback(DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }
}
