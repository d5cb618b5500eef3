package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT ad SDK's express-ad request (the ad service is not rebuilt): a load asks the ad server
 * stand-in for the position id's ads (AdFetch) and hands them to the listener's onADLoaded as views, or answers
 * "no fill" through its onNoAD when there are none.
 */
public class NativeExpressAD {
    private final Context context;
    private final String appId;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String appId, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(int count) {
        AdFetch.load(appId, posId, count, ads -> {
            if (ads.isEmpty()) {
                listener.onNoAD(com.qq.e.comm.a.a(NativeUnifiedAD.NO_FILL));
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (JSONObject ad : ads) {
                String ecpmLevel = AdFetch.ecpmLevel(ad);
                views.add(new NativeExpressADView(context, () -> ecpmLevel));
            }
            listener.onADLoaded(views);
        });
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> list);

        void onNoAD(AdError adError);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);
    }
}
