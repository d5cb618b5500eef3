package com.eldedor.android.mediation.impl.tt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.impl.PopupMaterialImpl;

import java.lang.ref.WeakReference;

public class FullScreenPopupMaterial extends PopupMaterialImpl {
    private WeakReference<Context> contextRef;
    private TTFullScreenVideoAd fullScreenAd;

    public FullScreenPopupMaterial(TTFullScreenVideoAd fullScreenAd, Context context) {
        this.contextRef = new WeakReference<>(context);
        this.fullScreenAd = fullScreenAd;
    }

    @Override
    public boolean showAsPopup() {
        if (fullScreenAd == null || contextRef == null || contextRef.get() == null) {
            return false;
        }

        Activity activity = TTPlatform.mediationManager.getActivityContext();
        if (activity != null) {
            fullScreenAd.showFullScreenVideoAd(activity);
        } else {
            TTRelayVideoPopupActivity.setFullScreenVideoAd(fullScreenAd);
            Intent intent = new Intent(contextRef.get(), TTRelayVideoPopupActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            contextRef.get().startActivity(intent);
        }
        return true;
    }

    @Override
    public void destroy() {
        if (contextRef != null) {
            contextRef.clear();
        }
        fullScreenAd = null;
    }

    @Override
    public void onClose() {
        super.onClose();
        Context context = contextRef.get();
        if (context != null) {
            Intent intent = new Intent(StringFog.decrypt(""));
            int ad = fullScreenAd.hashCode();
            intent.putExtra(StringFog.decrypt(""), ad);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    @Override
    public int getMaterialType() {
        return 43;
    }
}
