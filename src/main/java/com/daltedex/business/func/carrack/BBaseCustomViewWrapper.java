package com.daltedex.business.func.carrack;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltedex.business.bbase;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.ICustomMaterialView;
import com.eldedor.android.mediation.api.IMaterialMediaView;

public class BBaseCustomViewWrapper implements BBaseCustomView {

    private static final float DEFAULT_RADIO = 1.9f;
    private ICustomMaterialView mBase;
    private View mAdChoice;

    public BBaseCustomViewWrapper(ICustomMaterialView base) {
        mBase = base;
    }

    public boolean isBBaseCustomView() {
        return mBase instanceof BBaseCustomView;
    }

    @Override
    public float widthHeightRatio() {
        return isBBaseCustomView() ? ((BBaseCustomView) mBase).widthHeightRatio() : DEFAULT_RADIO;
    }

    @Override
    public View getRootView() {
        return mBase.getRootView();
    }

    @Override
    public View getTitleView() {
        return mBase.getTitleView();
    }

    @Override
    public View getIconView() {
        return mBase.getIconView();
    }

    @Override
    public View getBannerView() {
        View view = mBase.getBannerView();
        //大图宽高设置为最大
        if (view != null && (view instanceof ViewGroup)) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView instanceof IMaterialMediaView) {
                    ViewGroup.LayoutParams params = childView.getLayoutParams();
                    if (params != null) {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                } else {
                    bbase.loge(StringFog.decrypt(""));
                }
            }
        }
        return view;
    }

    @Override
    public View getDescriptionView() {
        return mBase.getDescriptionView();
    }

    @Override
    public View getCTAView() {
        return mBase.getCTAView();
    }

    public void setAdChoiceView(View adChoiceView) {
        mAdChoice = adChoiceView;
    }

    @Override
    public View getAdChoiceView() {
        if (mBase.getAdChoiceView() != null) {
            return mBase.getAdChoiceView();
        } else {
            return mAdChoice;
        }
    }

    @Override
    public View getAdTagView() {
        return mBase.getAdTagView();
    }

    @Override
    public ImageView getOptOutView() {
        return mBase.getOptOutView();
    }

    @Override
    public ImageView getFlurryBrandLogo() {
        return mBase.getFlurryBrandLogo();
    }

    @Override
    public ImageView getPangolinLogo() {
        return mBase.getPangolinLogo();
    }
}
