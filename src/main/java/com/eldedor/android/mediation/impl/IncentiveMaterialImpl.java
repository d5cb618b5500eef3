package com.eldedor.android.mediation.impl;

import com.eldedor.android.mediation.api.IIncentiveMaterial;
import com.eldedor.android.mediation.api.IIncentiveMaterialListener;

/** A rewarded ad. */
public abstract class IncentiveMaterialImpl extends MaterialImpl implements IIncentiveMaterial {
    private IIncentiveMaterialListener incentiveListener;

    @Override
    public void setIncentiveMaterialListener(IIncentiveMaterialListener listener) {
        this.incentiveListener = listener;
    }

    public void onRewarded() {
        if (incentiveListener != null) incentiveListener.onRewarded();
    }
}
