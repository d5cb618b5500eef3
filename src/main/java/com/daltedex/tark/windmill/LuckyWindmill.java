package com.daltedex.tark.windmill;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.daltedex.business.bbase;
import com.eldedor.android.mediation.api.IPopupMaterial;
import com.daltedex.business.func.carrack.CarrackManager;

import java.util.concurrent.TimeUnit;

/**
 * The "lucky windmill": after the given delay it spins once, showing the windmill slot's popup ad, and
 * tells the listener what happens (shown, ad shown, clicked, closed; try again when no ad came).
 */
public final class LuckyWindmill {
    private static IMediationProvider sMediationProvider;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private LuckyWindmill() {
    }

    public interface Listener {
        void onShow();

        void onAdsShow();

        void onAdsClick();

        void onAdsClose();

        void onTryAgain();

        void onExit();
    }

    public static void init(IMediationProvider provider) {
        sMediationProvider = provider;
    }

    public static void start(Context context, final int slotId, final Listener listener, int minuteDelay) {
        if (sMediationProvider == null || sMediationProvider.getMediation() == null) {
            listener.onTryAgain();
            return;
        }
        sHandler.postDelayed(() -> spin(slotId, listener), TimeUnit.MINUTES.toMillis(Math.max(0, minuteDelay)));
    }

    private static void spin(int slotId, final Listener listener) {
        listener.onShow();
        bbase.carrack().showMaterialByPopup(slotId, listener::onAdsClick, () -> {
            listener.onAdsClose();
            listener.onExit();
        }, new CarrackManager.OnPopupMaterialFetchCallback() {
            @Override
            public void onSuccess(IPopupMaterial material) {
                listener.onAdsShow();
            }

            @Override
            public void onFailed() {
                listener.onTryAgain();
            }
        }, false);
    }
}
