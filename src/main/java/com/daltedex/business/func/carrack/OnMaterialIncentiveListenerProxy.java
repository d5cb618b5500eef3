package com.daltedex.business.func.carrack;

import com.eldedor.android.mediation.api.IIncentiveMaterialListener;

/** Hands rewards on to the caller's listener until the slot is finished and the proxy cleared. */
class OnMaterialIncentiveListenerProxy implements IIncentiveMaterialListener {
    private IIncentiveMaterialListener mListener;

    OnMaterialIncentiveListenerProxy(IIncentiveMaterialListener listener) {
        mListener = listener;
    }

    void clear() {
        mListener = null;
    }

    @Override
    public void onRewarded() {
        if (mListener != null) {
            mListener.onRewarded();
        }
    }
}
