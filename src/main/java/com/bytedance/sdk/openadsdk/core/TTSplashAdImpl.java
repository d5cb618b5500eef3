package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.core.click.BaseClickHandler;
import com.bytedance.sdk.openadsdk.core.d.k;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.utils.AdUtils;

import java.util.Map;

/** A splash ad: its view shows for {@link #SHOW_MILLIS}, then reports the time is over; it can be skipped. */
public class TTSplashAdImpl implements TTSplashAd {
    static final long SHOW_MILLIS = 5000;

    private final Context context;
    private final k ad;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private LinearLayout view;
    private boolean finished;

    TTSplashAdImpl(Context context, k ad) {
        this.context = context;
        this.ad = ad;
    }

    @Override
    public View getSplashView() {
        if (view == null) {
            view = TTAdViews.card(context, ad);
            TextView skip = new TextView(context);
            skip.setText("Skip");
            skip.setOnClickListener(v -> finish(true));
            view.addView(skip, 0);
            // the SDK's click handler reports the click and opens the ad's target
            BaseClickHandler clickHandler = new BaseClickHandler(context, (AdInfo) ad,
                    AdUtils.getTag(TTAdNativeImpl.TYPE_SPLASH), TTAdNativeImpl.TYPE_SPLASH);
            clickHandler.setClickView(view);
            clickHandler.setClickListener((v, actionType) -> {
                if (listener != null) {
                    listener.onAdClicked(v, ad.C());
                }
            });
            view.setOnTouchListener(clickHandler);
            view.setOnClickListener(clickHandler);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow(v, ad.C());
                    }
                    handler.postDelayed(() -> finish(false), SHOW_MILLIS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeCallbacksAndMessages(null);
                }
            });
        }
        return view;
    }

    private void finish(boolean skipped) {
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacksAndMessages(null);
        if (listener != null) {
            if (skipped) {
                listener.onAdSkip();
            } else {
                listener.onAdTimeOver();
            }
        }
    }

    @Override
    public int getInteractionType() {
        return ad.C();
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return ad.Y();
    }

    @Override
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
