package com.bytedance.sdk.openadsdk.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.core.click.BaseClickHandler;
import com.bytedance.sdk.openadsdk.core.d.k;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.utils.AdUtils;

import java.util.Map;

/** An express ad: the SDK lays out the ad itself at the slot's accepted size and reports clicks and shows. */
public class TTNativeExpressAdImpl implements TTNativeExpressAd {
    private final Context context;
    private final k ad;
    private final AdSlot slot;
    private final int type;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private LinearLayout view;

    TTNativeExpressAdImpl(Context context, k ad, AdSlot slot, int type) {
        this.context = context;
        this.ad = ad;
        this.slot = slot;
        this.type = type;
    }

    @Override
    public View getExpressAdView() {
        return view;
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
    public void render() {
        if (context == null) {
            if (listener != null) {
                listener.onRenderFail(null, "no context", -1);
            }
            return;
        }
        view = TTAdViews.card(context, ad);
        TextView close = new TextView(context);
        close.setText("×");
        close.setOnClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onSelected(0, "close");
            }
        });
        view.addView(close, 0);
        // the SDK's click handler reports the click and opens the ad's target
        BaseClickHandler clickHandler = new BaseClickHandler(context, (AdInfo) ad, AdUtils.getTag(type), type);
        clickHandler.setExpressAd(this);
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
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (listener != null) {
            listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
        }
    }

    @Override
    public void destroy() {
        if (view != null && listener instanceof AdInteractionListener) {
            ((AdInteractionListener) listener).onAdDismiss();
        }
        view = null;
        listener = null;
        dislikeCallback = null;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }
}
