package com.eldedor.android.mediation.impl.tc;

import android.content.Context;

import com.eldedor.android.mediation.api.StripSize;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.StripLoadImpl;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

/** One GDT express-strip request, made for the load (materialLoader) that reports its result. */
class ExpressLoader {
    final LoadImpl materialLoader;

    ExpressLoader(LoadImpl materialLoader) {
        this.materialLoader = materialLoader;
    }

    void load(Context context, StripSize size) {
        new NativeExpressAD(context, new ADSize(size.width, size.height), TCPlatform.appId(),
                materialLoader.getPlacement(), new ExpressAdListener(this)).loadAD(1);
    }

    /** The strip (banner) load of this network. */
    static class StripLoad extends StripLoadImpl {
        StripLoad(int mediationSpace, String placement, StripSize size, IMaterialLoaderType loaderType) {
            super(mediationSpace, placement, size == null ? StripSize.STRIP_320x50 : size, loaderType);
        }

        @Override
        public void requestMediation(Context context, int count) {
            new ExpressLoader(this).load(context, mStripSize);
        }

        @Override
        public int getSSPId() {
            return TCPlatform.SSP_ID;
        }
    }
}
