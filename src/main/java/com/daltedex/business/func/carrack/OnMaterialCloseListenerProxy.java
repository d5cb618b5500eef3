package com.daltedex.business.func.carrack;

import com.eldedor.android.mediation.api.OnMaterialCloseListener;

/** Hands closes on to the caller's listener until the slot is finished and the proxy cleared. */
class OnMaterialCloseListenerProxy implements OnMaterialCloseListener {
    private OnMaterialCloseListener mListener;

    OnMaterialCloseListenerProxy(OnMaterialCloseListener listener) {
        mListener = listener;
    }

    void clear() {
        mListener = null;
    }

    @Override
    public void onMaterialClose() {
        if (mListener != null) {
            mListener.onMaterialClose();
        }
    }
}
