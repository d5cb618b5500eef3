package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.daltedex.ads.naga.ExpressColorConfig;
import com.valdevan.games.free.merge.building.android.StringFog;

public class NativeExpressView extends AdFlowController {
    public ImageAdView adView;

    public NativeExpressView(Context context) {
        super(context);
    }

    public static boolean isViewReady(NativeExpressView view) {
        return view.exposed;
    }

    public final void initAdView() {
        int type = adData.appInfo.getInt(StringFog.decrypt(""));
            adView = new ImageAdView(context);
            adView.style = type;
            adView.listener = new AdFlowListener(this);
            adView.statsReporter = session;
            adView.adData = session.request;
            adView.inflateLayout(type);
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
            session.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));

            initAdView();
            if (getViewTreeObserver().isAlive()) {
                getViewTreeObserver().addOnPreDrawListener(new ExpressPreDrawListener(this));
            }
            session.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));
        } catch (Exception e) {
            throw new AdException(AdError2.RENDER_FAILED);
        }

    }
}
