package com.eldedor.android.mediation.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.ISplashListener;
import com.eldedor.android.mediation.core.LoadedMaterial;
import com.eldedor.android.mediation.core.SplashMaterial;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.impl.SplashLoadImpl;
import com.eldedor.android.mediation.sdk.SpaceConfig;

import java.lang.ref.WeakReference;

public class SplashLoader extends BaseMaterialLoader {


    private WeakReference<Activity> activityRef = null;
    private WeakReference<ViewGroup> containerRef = null;
    private SplashLoadImpl splashImpl;

    public SplashLoader(SpaceConfig config, LoadImpl impl, String requestType, int mediationType, String extraId) {
        super(config, impl, requestType, mediationType, extraId);
        this.splashImpl = (SplashLoadImpl)impl;
    }

    @Override
    public void requestMaterial(Context context, int count, boolean fromMultiPlacement) {
        if (!splashImpl.supportEcpmUpdate()) {
            onEcpmUpdated(0.0);
        }
        splashImpl.setSearchId(getSearchId());
        Activity activity = null;
        if (activityRef != null) {
            activity = activityRef.get();
        }
        if (activity == null) {
            onLoadFailed(StringFog.decrypt(""));
            return;
        }
        ViewGroup container = null;
        if (containerRef != null) {
            container = containerRef.get();
        }
        if (container == null) {
            onLoadFailed(StringFog.decrypt(""));
            return;
        }
        splashImpl.setMergedLineItemIds(getMergedLineItemIds());
        splashImpl.requestAndShow(activity, container);
    }

    @Override
    LoadedMaterial wrapMaterial(MaterialImpl material) {
        return new SplashMaterial(config, material, refreshInterval, placementIndex);
    }

    @Override
    Looper getLooper2() {
        return Looper.getMainLooper();
    }

    public void bindViews(WeakReference<Activity> activity, WeakReference<ViewGroup> container, ISplashListener listener) {
        activityRef = activity;
        containerRef = container;
        splashImpl.setSplashListener(listener);
        materialQueue.clear();
    }

    @Override
    public int getRequiredCount() {
        return 1;
    }
}
