package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.daltedex.ads.naga.ExpressColorConfig;

/**
 * A native express ad drawn by its template page (AdWebView): the page asks through its URLs to
 * click, to play the video or to show the CTA, and the view reports its render and exposure.
 */
public class ExpressTemplateView extends AdFlowController {

    /** Told whether the template page rendered. */
    public interface ExpressCallback {
    }

    public AdWebView adView;
    /** Runs the app download of the CTA, made when the page first asks for it. */
    public AppDownloadHandler renderer;
    public ExpressColorConfig colorConfig;
    /** The link the page's dislike goes through (to this view's dislike callback). */
    public AdFlowListener listener;
    public boolean rendered;

    public ExpressTemplateView(Context context) {
        super(context);
    }

    public static AdSession getAdRequest(ExpressTemplateView view) {
        return view.session;
    }

    public static AdSession getAdResponse(ExpressTemplateView view) {
        return view.session;
    }

    public static AdSession getAdData(ExpressTemplateView view) {
        return view.session;
    }

    /** The page asked to open the ad (or to play the video at playUrl). */
    public static void onAction(ExpressTemplateView view, boolean video, String playUrl) {
        String url = video && !TextUtils.isEmpty(playUrl) ? playUrl : view.adData.endCardInfo.clickUrl;
        view.handleAdClick(url, null);
    }

    /** The page became visible on screen. */
    public void onVisible() {
        reportExposure();
    }

    @Override
    public void setData(AdData data) throws AdException {
        super.setData(data);
        if (TextUtils.isEmpty(adData.endCardInfo.htmlTemplate)) {
            throw new AdException(AdError2.TEMPLATE_URL_EMPTY);
        }
        try {
            listener = new AdFlowListener(this);
            adView = new AdWebView(context, new ControllerListener(this, new RenderResultListener(this)));
            String template = adData.endCardInfo.htmlTemplate;
            if (UrlUtils.isNetworkUrl(template)) {
                adView.loadUrl(template);
            } else {
                adView.loadDataWithBaseURL(null, template, "text/html", "UTF-8", null);
            }
            addView(adView, new FrameLayout.LayoutParams(getTemplateAbsoluteWidth(), getTemplateAbsoluteHeight()));
        } catch (Exception e) {
            throw new AdException(AdError2.TEMPLATE_RENDER_FAILED);
        }
    }

    @Override
    public void setColorConfig(ExpressColorConfig colorConfig) {
        this.colorConfig = colorConfig;
        if (adView != null && colorConfig != null) {
            new WebViewJsBridge(adView).dispatchToJs(colorConfig.toJsonString(), "");
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (renderer != null) {
            renderer.cancelDownload();
        }
        if (adView != null) {
            adView.destroy();
        }
    }
}
