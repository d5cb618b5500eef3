package com.eldedor.android.mediation.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.eldedor.android.mediation.api.TemplateSize;

import java.util.List;
import java.util.Map;

/**
 * One network request of one placement. Adapters override {@link #requestMediation(Context, int)} and report
 * back through the onLoad and onEcpm methods, which go to the loader that owns this request.
 */
public abstract class LoadImpl {
    protected final int mMediationSpace;
    protected final String mPlacement;
    protected final IMaterialLoaderType mLoaderType;
    protected String mSearchId;
    protected int mChoicePlacement;
    protected TemplateSize mTemplateSize;
    protected Map<String, Object> mSSPExtras;
    protected String[] mMergedLineItemIds;
    protected Map<String, Object> mExtraParams;
    private ILoadImplListener listener;

    public LoadImpl(int mediationSpace, String placement, IMaterialLoaderType loaderType) {
        this.mMediationSpace = mediationSpace;
        this.mPlacement = placement;
        this.mLoaderType = loaderType;
    }

    public abstract void requestMediation(Context context, int count);

    public void requestMediation(Context context, int count, boolean autoRefill, Map<String, Object> extraParams) {
        this.mExtraParams = extraParams;
        requestMediation(context, count);
    }

    public void setLoadImplListener(ILoadImplListener listener) {
        this.listener = listener;
    }

    public IMaterialLoaderType getLoaderType() {
        return mLoaderType;
    }

    public String getPlacement() {
        return mPlacement;
    }

    public int getMaterialSpace() {
        return mMediationSpace;
    }

    public boolean supportTimeOut() {
        return false;
    }

    public long getMaxTimeOutTime() {
        return 0;
    }

    public void onTimeOut() {
    }

    public abstract int getSSPId();

    public boolean supportEcpmUpdate() {
        return false;
    }

    public void setSearchId(String searchId) {
        this.mSearchId = searchId;
    }

    public void setChoicePlacement(int choicePlacement) {
        this.mChoicePlacement = choicePlacement;
    }

    public void setTemplateSize(TemplateSize templateSize) {
        this.mTemplateSize = templateSize;
    }

    public void setSSPExtras(Map<String, Object> sspExtras) {
        this.mSSPExtras = sspExtras;
    }

    public void setMergedLineItemIds(String[] ids) {
        this.mMergedLineItemIds = ids;
    }

    /** Why this network can't load now, or null. */
    public String notMetCondition() {
        return null;
    }

    public Looper getLooper() {
        return null;
    }

    public void startCTAActivity(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void destroy() {
    }

    public void onLoadSucceed(MaterialImpl material) {
        if (listener != null) listener.onLoadSucceed(material);
    }

    public void onLoadSucceed(List<MaterialImpl> materials) {
        if (listener != null) listener.onLoadSucceed(materials);
    }

    public void onLoadFailed(int errorCode) {
        if (listener != null) listener.onLoadFailed(errorCode);
    }

    public void onLoadFailed(String errorMsg) {
        if (listener != null) listener.onLoadFailed(errorMsg);
    }

    public void onLoadFailed(int errorCode, String errorMsg) {
        if (listener != null) listener.onLoadFailed(errorCode, errorMsg);
    }

    public void onLoadFailed(Throwable reason) {
        if (listener != null) listener.onLoadFailed(reason);
    }

    public void onEcpmUpdated(double ecpm) {
        if (listener != null) listener.onEcpmUpdated(ecpm);
    }

    public void onEcpmUpdateFailed() {
        if (listener != null) listener.onEcpmUpdateFailed();
    }

    public void recordErrorCode(String event, int errorCode) {
        if (listener != null) listener.recordErrorCode(event, errorCode);
    }
}
