package com.eldedor.android.mediation.sdk;

import android.content.Context;
import android.view.View;

import com.eldedor.android.mediation.api.ICustomMaterialView;
import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.IInstallToastHelper;
import com.eldedor.android.mediation.api.IInstallToastListener;
import com.eldedor.android.mediation.api.IMaterialMediaView;
import com.eldedor.android.mediation.api.IMediation;
import com.eldedor.android.mediation.impl.EmbeddedMaterialImpl;

/** Views and helpers of the mediation layer (the host's Carrack.mediation). */
public class MediationImpl implements IMediation {
    static volatile boolean sAllowNativeVideo = true;
    private static volatile IInstallToastHelper sInstallToastHelper;

    /** The network that serves install toasts registers its helper. */
    public static void setInstallToastHelper(IInstallToastHelper helper) {
        sInstallToastHelper = helper;
    }

    @Override
    public void allowNativeVideo(boolean allow) {
        sAllowNativeVideo = allow;
    }

    @Override
    public IMaterialMediaView createMaterialMediaView() {
        return new MaterialMediaView(MediationManager.sHostContext);
    }

    @Override
    public View registerCustomMaterialView(ICustomMaterialView view, IEmbeddedMaterial material) {
        return registerCustomMaterialView(view, material, 0f);
    }

    /** Registers the host's views with the network's ad and returns the view to add. */
    @Override
    public View registerCustomMaterialView(ICustomMaterialView view, IEmbeddedMaterial material, float widthHeightRatio) {
        View root = view.getRootView();
        if (!(material instanceof EmbeddedMaterialImpl)) return root;
        EmbeddedMaterialImpl impl = (EmbeddedMaterialImpl) material;
        Context context = root.getContext();
        for (View v : new View[]{view.getTitleView(), view.getIconView(), view.getBannerView(), view.getDescriptionView(), view.getCTAView()}) {
            if (v != null) impl.registerView(context, v);
        }
        return impl.wrapMaterialView(root, view.getTitleView(), view.getBannerView(), view.getIconView(), view.getCTAView(), view.getBannerView());
    }

    @Override
    public void showInstallToast(Context context, IInstallToastListener listener) {
        IInstallToastHelper helper = sInstallToastHelper;
        if (helper != null) {
            helper.showInstallToast(context, listener);
        } else if (listener != null) {
            listener.onError(-1, "no install toast network");
        }
    }
}
