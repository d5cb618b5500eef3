package com.bytedance.sdk.openadsdk.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.core.click.BaseClickHandler;
import com.bytedance.sdk.openadsdk.core.d.k;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.utils.AdUtils;

import java.util.List;
import java.util.Map;

/** A feed ad over its model {@link k}: its material, and the host's views that open it when clicked. */
public class TTFeedAdImpl implements TTFeedAd {
    protected final Context context;
    protected final k ad;
    protected VideoAdListener videoAdListener;
    private Activity downloadActivity;
    private TTAppDownloadListener downloadListener;
    private com.bytedance.sdk.openadsdk.downloadnew.core.b downloader;
    private View adView;

    TTFeedAdImpl(Context context, k ad) {
        this.context = context;
        this.ad = ad;
    }

    public k getAdInfo() {
        return ad;
    }

    @Override
    public String getTitle() {
        return ad.B();
    }

    @Override
    public String getDescription() {
        return ad.F();
    }

    @Override
    public String getButtonText() {
        return ad.L();
    }

    @Override
    public String getSource() {
        return ad.K();
    }

    @Override
    public TTImage getIcon() {
        return TTAdViews.image(ad.D());
    }

    @Override
    public TTImage getVideoCoverImage() {
        return TTAdViews.image(ad.E());
    }

    @Override
    public List<TTImage> getImageList() {
        return TTAdViews.images(ad.G());
    }

    @Override
    public int getImageMode() {
        return ad.ae();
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
    public Bitmap getAdLogo() {
        Bitmap logo = Bitmap.createBitmap(24, 12, Bitmap.Config.ARGB_8888);
        logo.eraseColor(0xFF9E9E9E);
        return logo;
    }

    @Override
    public View getAdView() {
        if (adView == null) {
            adView = TTAdViews.card(context, ad);
        }
        return adView;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        // the SDK's click handler reports each click and opens the ad's target, or starts a download ad's download
        BaseClickHandler handler = newClickHandler();
        handler.setNativeAd(this);
        handler.setClickView(container);
        if (ad.C() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            if (downloader == null) {
                downloader = com.bytedance.sdk.openadsdk.downloadnew.a_2.b(
                        downloadActivity != null ? downloadActivity : context, ad, AdUtils.getTag(TTAdNativeImpl.TYPE_FEED));
                downloader.a(downloadListener, false);
            }
            handler.setDownloadHandler(downloader);
        }
        handler.setClickListener((v, actionType) -> {
            if (listener != null && creativeViews != null && creativeViews.contains(v)) {
                listener.onAdCreativeClick(v, this);
            } else if (listener != null) {
                listener.onAdClicked(v, this);
            }
        });
        bind(clickViews, handler);
        bind(creativeViews, handler);
        if (listener != null) {
            if (container.isAttachedToWindow()) {
                listener.onAdShow(this);
            } else {
                container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        listener.onAdShow(TTFeedAdImpl.this);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
        }
    }

    /** The click handler of a feed ad's views. */
    BaseClickHandler newClickHandler() {
        return new BaseClickHandler(downloadActivity != null ? downloadActivity : context, (AdInfo) ad,
                AdUtils.getTag(TTAdNativeImpl.TYPE_FEED), TTAdNativeImpl.TYPE_FEED);
    }

    private static void bind(List<View> views, BaseClickHandler handler) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            view.setOnTouchListener(handler);
            view.setOnClickListener(handler);
        }
    }

    @Override
    public void setActivityForDownloadApp(Activity activity) {
        downloadActivity = activity;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
        if (downloader != null) {
            downloader.a(listener, false);
        }
        if (listener != null) {
            listener.onIdle();
        }
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {
        videoAdListener = listener;
    }

    @Override
    public void destroy() {
        adView = null;
        videoAdListener = null;
        downloadListener = null;
        if (downloader != null) {
            downloader.d();
            downloader = null;
        }
    }
}
