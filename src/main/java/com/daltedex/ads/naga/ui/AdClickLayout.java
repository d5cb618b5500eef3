package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

public class AdClickLayout extends RelativeLayout {
    public AdButton adSlot;
    public AdSession adData;
    public Context context;
    public AdContainerInterface clickHandler;
    public List<Integer> clickTypes;

    public AdClickLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public static void handleClick(AdClickLayout adClickLayout) {
        AdContainerInterface adContainerInterface = adClickLayout.clickHandler;
        if (adContainerInterface != null) {
            List<Integer> clickTypes = adClickLayout.clickTypes;
            AdContainer container = (AdContainer) adContainerInterface;
            container.ad.touchPoints = clickTypes;
            RewardAdView adView = container.ad;
            String eventName = StringFog.decrypt("");
            if (adView.enabled) {
                String message = StringFog.decrypt("") + adView;
                if (adView.getParent() instanceof AdHostLayout) {
                    ((AdHostLayout) adView.getParent()).onChildClicked();
                }
                adView.reportTrackingEvent(adView.adData.endCardInfo.clickUrls, 0, eventName);
                ActionCallback callback = adView.adStateListener;
                if (callback != null) {
                    callback.onFinish();
                }
            }
        }

        String url = adClickLayout.adSlot.url;
        if (!UrlUtils.isNetworkUrl(url)){
            url = adClickLayout.adData.request.endCardInfo.placementId;
        }

        AdSession adSession = adClickLayout.adData;
        Context context = adClickLayout.context;
        NagaUtils.requireNotNull(context);
        // 优先采用DeepLink
        if (!NagaUtils.tryOpenDeepLink(context, adSession, AdTypes.AdKind.LAYOUT_CLICK)){
            Intent intent = NagaUtils.resolveOpenIntent(url, adSession, context);
            if (intent != null){
                AdTypes.AnalyticsHolder.INSTANCE.trackAction(
                        StringFog.decrypt(""),
                        AdRequestParcel.fromAdInfo(
                                adSession,
                                url,
                                AdTypes.AdKind.LAYOUT_CLICK));
                NagaUtils.startActivitySafely(context, intent);
            }
        }

    }
}
