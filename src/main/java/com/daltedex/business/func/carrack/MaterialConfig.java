package com.daltedex.business.func.carrack;

import android.content.Context;
import android.view.ViewGroup;

import com.eldedor.android.mediation.api.ICustomMaterialView;
import com.eldedor.android.mediation.api.IIncentiveMaterialListener;
import com.eldedor.android.mediation.compat.MaterialViewCompat;

/** What a slot's pending show needs once its material has loaded: listeners, callback and views. */
public class MaterialConfig {
    private final int mMaterialId;
    private OnMaterialClickListenerProxy mClickListenerProxy;
    private OnMaterialCloseListenerProxy mCloseListenerProxy;
    private IIncentiveMaterialListener mIncentiveListener;
    private IFetchCallBack mFetchCallback;
    private MaterialViewCompat mMaterialViewCompat;
    private BBaseMaterialViewCompat mBBaseMaterialViewCompat;
    private ICustomMaterialView mCustomMaterialView;
    private ViewGroup mParentView;
    private Context mContext;

    MaterialConfig(int materialId, OnMaterialClickListenerProxy clickListenerProxy,
                   OnMaterialCloseListenerProxy closeListenerProxy, IFetchCallBack fetchCallback) {
        mMaterialId = materialId;
        mClickListenerProxy = clickListenerProxy;
        mCloseListenerProxy = closeListenerProxy;
        mFetchCallback = fetchCallback;
    }

    public int getMaterialId() {
        return mMaterialId;
    }

    OnMaterialClickListenerProxy getMaterialClickListenerProxy() {
        return mClickListenerProxy;
    }

    OnMaterialCloseListenerProxy getMaterialCloseListenerProxy() {
        return mCloseListenerProxy;
    }

    IIncentiveMaterialListener getMaterialIncentiveListener() {
        return mIncentiveListener;
    }

    void setMaterialIncentiveListener(IIncentiveMaterialListener listener) {
        mIncentiveListener = listener;
    }

    IFetchCallBack getFetchCallback() {
        return mFetchCallback;
    }

    MaterialViewCompat getMaterialViewCompat() {
        return mMaterialViewCompat;
    }

    void setMaterialViewCompat(MaterialViewCompat view) {
        mMaterialViewCompat = view;
    }

    BBaseMaterialViewCompat getBBaseMaterialViewCompat() {
        return mBBaseMaterialViewCompat;
    }

    void setBBaseMaterialViewCompat(BBaseMaterialViewCompat view) {
        mBBaseMaterialViewCompat = view;
    }

    ICustomMaterialView getCustomMaterialView() {
        return mCustomMaterialView;
    }

    void setCustomMaterialView(ICustomMaterialView view) {
        mCustomMaterialView = view;
    }

    ViewGroup getParentView() {
        return mParentView;
    }

    void setParentView(ViewGroup parentView) {
        mParentView = parentView;
    }

    Context getContext() {
        return mContext;
    }

    void setContext(Context context) {
        mContext = context;
    }

    /** Drops the listeners and views once the slot is finished, so nothing is told or held after. */
    void clear() {
        if (mClickListenerProxy != null) mClickListenerProxy.clear();
        if (mCloseListenerProxy != null) mCloseListenerProxy.clear();
        if (mIncentiveListener instanceof OnMaterialIncentiveListenerProxy) {
            ((OnMaterialIncentiveListenerProxy) mIncentiveListener).clear();
        }
        mFetchCallback = null;
        mMaterialViewCompat = null;
        mBBaseMaterialViewCompat = null;
        mCustomMaterialView = null;
        mParentView = null;
        mContext = null;
    }
}
