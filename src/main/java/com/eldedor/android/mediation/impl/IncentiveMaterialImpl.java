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

    /** The network granted the reward (amount and name as the network reports them). */
    public void onRewarded(int amount, String name) {
        if (incentiveListener != null) incentiveListener.onRewarded();
    }
}
