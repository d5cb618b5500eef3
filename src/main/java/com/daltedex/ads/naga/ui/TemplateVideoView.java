package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.valdevan.games.free.merge.building.android.StringFog;

public class TemplateVideoView extends AdPresenter {

    public AdWebView3 videoView;

    public TemplateVideoView(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        ended = true;
        if (videoView != null) {
            videoView.destroy();
        }
    }

    @Override
    public void setData(AdData data) throws AdException {
        super.setData(data);

        if (TextUtils.isEmpty(adData.endCardInfo.htmlTemplate)) {
            throw new AdException(AdError2.TEMPLATE_URL_EMPTY);
        }
        try {
            // Record the current elapsed time.
            session.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));
            // Create video view.
            AdWebView3 adWebView = new AdWebView3(context);
            adWebView.url = adData.endCardInfo.htmlTemplate;
            adWebView.listener = new ActionCallback2() {
                @Override
                public void onOpen() {

                }

                @Override
                public void onStart(String url) {
                    String actionUrl = url == null ? adData.endCardInfo.clickUrl : url;
                    handleAdClick(actionUrl, null);
                }

                @Override
                public void onClose() {
                    reportExposure();
                }

                @Override
                public void onComplete() {
                    if (adStateListener instanceof VideoAdListener) {
                        ((VideoAdListener) adStateListener).onMuteChanged(true);
                    }
                }

                @Override
                public void onFail(String url) {
                    String actionUrl = url == null ? adData.endCardInfo.clickUrl : url;
                    handleAdClick(actionUrl, null);
                }

                @Override
                public void onResult(String key, String value) {
                    session.putExtra(key, value);
                }
            };
            videoView = adWebView.loadContent();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            addView(videoView, layoutParams);
        } catch (Exception e) {
            throw new AdException(AdError2.TEMPLATE_RENDER_FAILED);
        }
    }
}
