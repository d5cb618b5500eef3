package com.daltedex.ads.naga.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdViewHost extends Dialog implements DialogInterface.OnDismissListener, OpaqueToken {

    public AdLayoutConfig adItem;
    public AdCreative adData;
    public AdSession adInfo;
    public JsBridge3 bridge;
    public AdWebView3 webView;
    public int width;
    public int height;
    public ClickTarget listener;
    public List<Integer> indices;
    /** The first link the page opened, kept for its install tracking. */
    public AdRequestParcel clickTracker;

    public Context context;
    public boolean cancelled = false;
    public boolean dismissable = true;
    public boolean focused = false;
    public boolean dismissing = false;

    public AdViewHost(Context context) {
        super(context);
        this.context = context;
    }

    public void dismissAnimated(boolean force) {
        if (!force && !dismissable) {
            return;
        }

        if (webView != null) {
            if (!dismissing) {
                dismissing = true;
                if (bridge != null && !force) {
                    String event = StringFog.decrypt("");
                    if (bridge.webView != null) {
                        String payload = null;
                        try {
                            JSONObject object = new JSONObject();
                            object.put(StringFog.decrypt(""), event);
                            object.put(StringFog.decrypt(""), null);
                            payload = object.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String script = StringFog.decrypt("") + payload
                                + StringFog.decrypt("");
                        bridge.webView.post(new JsEvaluateTask(bridge, script));
                    }
                }

                AdWebView3 laggyWorkaround = webView;

                AdEventManager.getInstance().trackDismiss(adInfo, force);

                ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(scaleAnim);
                animationSet.addAnimation(alphaAnim);
                animationSet.setDuration(500);
                animationSet.setFillAfter(false);

                animationSet.setAnimationListener(new Animation.AnimationListener() {

                    /**
                     * Animation start notification.
                     *
                     * @param animation animation
                     */
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    /**
                     * Animation repeat notification.
                     *
                     * @param animation animation
                     */
                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    /**
                     * Animation end notification.
                     *
                     * @param animation animation
                     */
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (webView != null) {
                            webView.post(() -> {
                                webView.clearAnimation();
                                webView.setVisibility(View.GONE);

                                dismissImmediately();
                            });
                        }
                    }
                });
                laggyWorkaround.startAnimation(animationSet);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(NagaUtils.dpToPxRounded(10.0F, context));
            window.setDimAmount(0);
            gradientDrawable.setColor(Color.TRANSPARENT);
            window.setBackgroundDrawable(gradientDrawable);
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);


            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.width = width;
                params.height = height;
                params.gravity= Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
                params.y = NagaUtils.dpToPxRounded(12.0F, context);
            }
        }
        setCancelable(false);
        setOnDismissListener(this);
        setCanceledOnTouchOutside(false);
    }

    /**
     * This method will be invoked when the dialog is dismissed.
     *
     * @param dialog The dialog that was dismissed will be passed into the
     *               method.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            ((ProxyHolder) listener).cache.showBottomBarAnimated();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus != focused) {
            focused = hasFocus;
            if (listener != null) {
                ((ProxyHolder) listener).cache.applyPlayback(hasFocus);
            }
        }
    }

    @Override
    public void show() {
        dismissing = false;
        if (webView == null) {
            AdWebView3 view = new AdWebView3(context);
            view.url = adItem.videoUrl;
            view.listener = new AdCallbackAdapter(this);

            webView = view.loadContent();
            webView.setOnTouchListener(new TouchTracker(this, webView));
            webView.setBackgroundColor(Color.TRANSPARENT);

            if (adInfo != null) {
                final AdInfoParcel pcl = AdInfoParcel.fromAd(this.adInfo, this.adItem.videoUrl);
                bridge = new JsBridge3(context, webView, pcl, this);
                webView.addJavascriptInterface(bridge, StringFog.decrypt(""));
            }

            setContentView(webView, new ViewGroup.LayoutParams(width, height));
        }
        super.show();
        if (webView != null) {
            ScaleAnimation scaleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(scaleAnim);
            animationSet.addAnimation(alphaAnim);
            animationSet.setDuration(500);
            animationSet.setFillAfter(true);

            webView.startAnimation(animationSet);
        }

        if (listener != null) {
            ((ProxyHolder) listener).cache.animateBottomBarOut();
        }
    }

    private void dismissImmediately() {
        try {
            if (isShowing()) {
                cancel();
            }
        } catch (Throwable ignored) {
        }
    }

    public final void applyLayout() {
        int gravity = Gravity.TOP;
        if (adItem.duration == 1) {
            gravity = Gravity.CENTER_VERTICAL;
        }
        if (adItem.scale == 2.0F) {
            NagaUtils.showStyledToast(context, adItem.title, gravity, Toast.LENGTH_SHORT);
        } else {
            NagaUtils.showStyledToast(context, adItem.title, gravity , Toast.LENGTH_LONG);
        }

        if (adItem.clickTrackers != null && !adItem.clickTrackers.isEmpty()) {
            TrackingReporter reporter = new TrackingReporter(adItem.clickTrackers);
            try {
                reporter.params.put(EventKeys.DURATION, String.valueOf(adItem.duration));
            } catch (Exception ignored) {
            }
            reporter.send();
        }
    }

    public final void reportEvent(String eventType, String url, Integer res) {
        AdEventManager.getInstance().report(adData, res.intValue(), eventType, null, null);
        if (adItem.impressionTrackers != null && !adItem.impressionTrackers.isEmpty()) {
            TrackingReporter rp = new TrackingReporter(adItem.impressionTrackers).setSessionId(url);
            try {
                rp.params.put(EventKeys.RESOLUTION, String.valueOf(res));
            } catch (Exception ignored) {
            }
            rp.send();
        }
    }

    public static void notifyDismissed(AdViewHost that) {
        if (that.listener != null) {
            List<Integer> indices = that.indices;
            ProxyHolder target = (ProxyHolder) that.listener;
            target.cache.touchPoints = indices;
            target.cache.handleAdClick(target.cache.adData.endCardInfo.clickUrl, StringFog.decrypt(""));
        }
    }
}
