package com.eldedor.android.mediation.api;

public interface IIncentiveMaterialListener {
    void onRewarded();
}
