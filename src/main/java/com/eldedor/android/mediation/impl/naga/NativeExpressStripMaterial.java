package com.eldedor.android.mediation.impl.naga;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.daltedex.ads.naga.NativeExpressAd;
import com.eldedor.android.mediation.impl.StripMaterialImpl;

import java.util.Map;

public class NativeExpressStripMaterial extends StripMaterialImpl {

    NativeExpressAd ad;
    private float adWidth, adHeight;

    NativeExpressStripMaterial(NativeExpressAd ad, float width, float height) {
        this.ad = ad;
        adWidth = width;
        adHeight = height;
        // Constructing the material replaces the ad's interaction listener, so later events reach
        // this material.
        ad.setDislikeCallback(new NativeExpressDislikeCallback(this));
        ad.setExpressInteractionListener(new NativeExpressInteractionListener(this));
    }

    @Override
    public boolean addStrip(final ViewGroup containerView) {
        if (this.ad != null && this.ad.getExpressAdView() != null) {
            // Attaches on the container's next UI pass; returning true means only that an ad view
            // existed at call time.
            containerView.post(()-> attachAdView(containerView));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void destroy() {
        // Detaches the ad view from any parent and drops the ad; later calls see null and do
        // nothing.
        if (this.ad != null) {
            View view = this.ad.getExpressAdView();
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(view);
            }
            this.ad = null;
        }
    }

    @Override
    public int getImageOrientation() {
        // Taller than wide gives 2, otherwise 1, including a square ad.
        if (adHeight > adWidth) {
            return 2;
        }
        return 1;
    }

    @Override
    public void setSSPExtras(Map<String, Object> extras) {
        NGPlatform.applySSPExtras(this.ad, extras, this.getMaterialSpace(), getSearchId());
    }

    @Override
    public boolean isInteractionMaterial() {
        // Throws a NullPointerException once destroy has cleared the ad.
        return this.ad.getInteractionType() == 2;
    }

    @Override
    public int getMaterialType() {
        return 75;
    }

    @Override
    public String getLineItemId() {
        return this.ad != null ? this.ad.getItemId() : super.getLineItemId();
    }

    @Override
    public View getAdView() {
        return this.ad != null ? this.ad.getExpressAdView() : null;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    private void attachAdView(ViewGroup parentView) {
        // The ad may have been destroyed between posting and running, so it is checked again here.
        if (this.ad != null) {
            View view = this.ad.getExpressAdView();
            if (view != null) {
                ViewParent parent = view.getParent();
                // A view can have only one parent, so it is removed from any earlier container
                // before being added.
                if (parent instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) parent;
                    group.removeView(view);
                }
                parentView.addView(view);
            }
        }
    }

}
