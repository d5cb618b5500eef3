package com.eldedor.android.mediation.impl.tt;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.eldedor.android.mediation.impl.StripMaterialImpl;

public class ExpressStripMaterial extends StripMaterialImpl {
    private TTNativeExpressAd expressAd;

    ExpressStripMaterial(TTNativeExpressAd ad, View v) {
        expressAd = ad;
        container = new RelativeLayout(v.getContext());
        container.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(lp);
        container.addView(v);
    }

    RelativeLayout container;

    @Override
    public boolean addStrip(ViewGroup parent) {
        if (container != null && container.getParent() != null) {
            ViewGroup parentV = (ViewGroup)container.getParent();
            parentV.removeView(container);
        }
        parent.removeAllViews();
        parent.addView(container);
        Activity activity = findActivity(parent);
        if (activity != null) {
            expressAd.setDislikeCallback( activity, new DislikeCallback(this));
        }
        return true;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }

        if (container != null) {
            ViewParent parent = container.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup)parent;
                vg.removeView(container);
            }

            container = null;
        }
    }

    @Override
    public View getAdView() {
        return container;
    }

    private Activity findActivity(View v) {
        ViewParent parent = v.getParent();
        if (parent instanceof View) {
            return findActivity((View) parent);
        } else {
            Context context = v.getContext();
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }

    @Override
    public int getMaterialType() {
        return 44;
    }
}
