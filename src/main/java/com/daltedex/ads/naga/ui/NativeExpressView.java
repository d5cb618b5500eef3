package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.daltedex.ads.naga.ExpressColorConfig;
import com.valdevan.games.free.merge.building.android.StringFog;

public class NativeExpressView extends BaseExpressView {
    public ImageAdView adView;

    public NativeExpressView(Context context) {
        super(context);
    }

    public static boolean isViewReady(NativeExpressView view) {
        return view.viewReady;
    }

    public final void initAdView() {
        int type = adData.appInfo.getInt(StringFog.decrypt(""));
            adView = new ImageAdView(context);
            adView.slotType = type;
            adView.callback = callback;
            adView.session = adSession;
            adView.request = adSession.request;
            adView.attachContainer(adData.endCardInfo.container);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    getTemplateAbsoluteWidth(), getTemplateAbsoluteHeight());
            params.gravity = Gravity.CENTER;
            addView(adView, params);
    }

    @Override
    public void setColorConfig(ExpressColorConfig colorConfig) {
        if (adView != null && colorConfig != null) {
            adView.setColorConfig(colorConfig);
        }
    }

    @Override
    public void setData(AdData data) throws AdException {
        super.setData(data);

        if (!UrlUtils.isNetworkUrl(adData.endCardInfo.htmlTemplate)) {
            throw new AdException(AdError2.INVALID_TEMPLATE_URL);
        }

        try {
            adSession.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));

            initAdView();
            if (getViewTreeObserver().isAlive()) {
                getViewTreeObserver().addOnPreDrawListener(new ExpressPreDrawListener(this));
            }
            adSession.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));
        } catch (Exception e) {
            throw new AdException(AdError2.RENDER_FAILED);
        }

    }
}
