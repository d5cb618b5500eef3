package com.eldedor.android.mediation.impl;

import com.daltedex.ads.naga.AppDownloadListener;
import com.eldedor.android.mediation.api.IMaterial;
import com.eldedor.android.mediation.api.OnMaterialClickListener;
import com.eldedor.android.mediation.api.OnMaterialCloseListener;
import com.eldedor.android.mediation.core.LoadedMaterial;

import java.util.Map;

/**
 * One ad of a network as the mediation layer hands it out. Adapters call onSSPShown/onClick/onClose as the
 * network reports them; the loaded-material record that owns this ad counts them for the frequency policy.
 */
public abstract class MaterialImpl implements IMaterial {
    private LoadedMaterial owner;
    private String searchId;
    protected Map<String, Object> sspExtras;
    private OnMaterialClickListener clickListener;
    private OnMaterialCloseListener closeListener;
    private AppDownloadListener appDownloadListener;
    /** The ad's place in the batch it came with. */
    public int sequence;

    public void setOwner(LoadedMaterial owner) {
        this.owner = owner;
    }

    public LoadedMaterial getOwner() {
        return owner;
    }

    /** The space id of the source this ad was loaded for (0 before it is cached). */
    public int getMaterialSpace() {
        return owner == null ? 0 : owner.getSpaceId();
    }

    /** The network placement this ad was loaded for (null before it is cached). */
    public String getPlacement() {
        return owner == null ? null : owner.placement;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getLineItemId() {
        return null;
    }

    public boolean isInteractionMaterial() {
        return false;
    }

    @Override
    public void setSSPExtras(Map<String, Object> extras) {
        this.sspExtras = extras;
    }

    @Override
    public void setOnMaterialClickListener(OnMaterialClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnMaterialCloseListener(OnMaterialCloseListener listener) {
        this.closeListener = listener;
    }

    /** 0 landscape, 1 portrait, 2 vertical video. */
    public int getImageOrientation() {
        return 0;
    }

    public AppDownloadListener getAppDownloadListener() {
        return appDownloadListener;
    }

    public void setAppDownloadListener(AppDownloadListener listener) {
        this.appDownloadListener = listener;
    }

    /** The ad was filled and is shown at once (auto-show sources). */
    public void onFilledForCallToAction() {
    }

    /** The network reports the ad as shown. */
    public void onSSPShown() {
        if (owner != null) owner.recordImpression();
    }

    public void onClick() {
        if (owner != null) owner.recordClick();
        if (clickListener != null) clickListener.onMaterialClick();
    }

    public void onClose() {
        if (closeListener != null) closeListener.onMaterialClose();
    }

    public void onDismiss() {
        onClose();
    }

    @Override
    public void destroy() {
    }
}
