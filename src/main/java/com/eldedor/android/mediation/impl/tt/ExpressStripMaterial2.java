package com.eldedor.android.mediation.impl.tt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.eldedor.android.mediation.impl.StripMaterialImpl;

import java.lang.ref.WeakReference;

public class ExpressStripMaterial2 extends StripMaterialImpl implements Application.ActivityLifecycleCallbacks {
    TTNativeExpressAd expressAd;
    private View adView;
    private float width, height;
    private WeakReference<Activity> activityRef = null;

    ExpressStripMaterial2(TTNativeExpressAd expressAd, View view, float width, float height) {
        this.expressAd = expressAd;
        adView = view;
        this.width = width;
        this.height = height;
        expressAd.setExpressInteractionListener(new ExpressStripInteractionListener(this));
    }

    @Override
    public boolean addStrip(ViewGroup container) {
        if (adView == null || expressAd == null) {
            return false;
        }

        if (!bindToActivity(container)) {
            container.addOnAttachStateChangeListener(new AttachStateListener(this, container));
        }
        ViewParent p = adView.getParent();
        if (p instanceof ViewGroup) {
            ((ViewGroup) p).removeView(adView);
        }
        container.addView(adView);
        return true;
    }

    @Override
    public void destroy() {
        if (adView != null) {
            ViewParent p = adView.getParent();
            if (p instanceof ViewGroup) {
                ((ViewGroup) p).removeView(adView);
            }
            adView = null;
        }
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public int getImageOrientation() {
        return height > width ? 2 : 1;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activityRef != null && activity.equals(activityRef.get())) {
            destroy();
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    boolean bindToActivity(ViewGroup container) {
        Activity activity = findActivity(container);
        if (activity == null || expressAd == null) {
            return false;
        }
        activityRef = new WeakReference(activity);
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        WeakReference<ViewGroup> containerRef = new WeakReference<>(container);
        expressAd.setDislikeCallback(activity, new DislikeListener(this, containerRef));
        return true;
    }

    private Activity findActivity(View v) {
        Context context = v.getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }
        ViewParent p = v.getParent();
        if (p instanceof View) {
            return findActivity((View) p);
        }
        return null;
    }

    @Override
    public int getMaterialType() {
        return 73;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }
}
