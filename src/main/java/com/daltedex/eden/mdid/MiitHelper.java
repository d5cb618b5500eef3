package com.daltedex.eden.mdid;

import android.content.Context;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.valdevan.games.free.merge.building.android.StringFog;

class MiitHelper {
    private static class SingletonHolder {
        private static MiitHelper INSTANCE = new MiitHelper();
    }

    private MiitHelper() {
    }

    static MiitHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }


    void getDeviceIds(Context cxt, boolean isDebug, MiitCallback listener) {
        IdentifierListenerImpl cb = new IdentifierListenerImpl(listener);
        int errCode = CallFromReflect(cxt, isDebug, cb);
        if (errCode == 0) {
            return;
        }

        // error codes returned by the MSA SDK initialisation
        switch (errCode) {
            case 1008612: {
                listener.onFail(StringFog.decrypt(""));
                break;
            }
            case 1008613: {
                listener.onFail(StringFog.decrypt(""));
                break;
            }
            case 1008611: {
                listener.onFail(StringFog.decrypt(""));
                break;
            }
            case 1008614: {
                listener.onFail(StringFog.decrypt(""));
                break;
            }
            case 1008615: {
                listener.onFail(StringFog.decrypt(""));
                break;
            }
            default: {
                listener.onFail(StringFog.decrypt("") + errCode);
            }
        }
    }

    private int CallFromReflect(Context cxt, boolean isDebug, IIdentifierListener cb) {
        return MdidSdkHelper.InitSdk(cxt, isDebug, cb);
    }
}
