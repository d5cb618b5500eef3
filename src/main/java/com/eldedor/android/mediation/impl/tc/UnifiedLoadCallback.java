package com.eldedor.android.mediation.impl.tc;

import android.content.Context;

import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.qq.e.ads.nativ.NativeUnifiedAD;

/** The native-ad load of this network: asks the SDK and takes its answer through UnifiedAdListener. */
class UnifiedLoadCallback extends LoadImpl {
    UnifiedLoadCallback(int mediationSpace, String placement, IMaterialLoaderType loaderType) {
        super(mediationSpace, placement, loaderType);
    }

    @Override
    public void requestMediation(Context context, int count) {
        new NativeUnifiedAD(context, TCPlatform.appId(), mPlacement, new UnifiedAdListener(this, context)).loadData(count);
    }

    @Override
    public int getSSPId() {
        return TCPlatform.SSP_ID;
    }
}
