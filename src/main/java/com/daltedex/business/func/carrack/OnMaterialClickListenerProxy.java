package com.daltedex.business.func.carrack;

import com.eldedor.android.mediation.api.OnMaterialClickListener;

/** Hands clicks on to the caller's listener until the slot is finished and the proxy cleared. */
class OnMaterialClickListenerProxy implements OnMaterialClickListener {
    private OnMaterialClickListener mListener;

    OnMaterialClickListenerProxy(OnMaterialClickListener listener) {
        mListener = listener;
    }

    void clear() {
        mListener = null;
    }

    @Override
    public void onMaterialClick() {
        if (mListener != null) {
            mListener.onMaterialClick();
        }
    }
}
