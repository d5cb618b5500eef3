package com.eldedor.android.mediation.impl.tt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.eldedor.android.mediation.api.ISSPMedia;
import com.eldedor.android.mediation.impl.EmbeddedMaterialImpl;
import com.eldedor.android.mediation.impl.IPlatformUniform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FeedMaterial extends EmbeddedMaterialImpl {
    TTFeedAd feedAd;
    private WeakReference<Context> contextRef;
    private List<WeakReference<View>> viewRefs = new ArrayList<>();

    public FeedMaterial(TTFeedAd feedAd, Context context) {
        this.feedAd = feedAd;
        contextRef = new WeakReference<>(context);
        this.feedAd.setActivityForDownloadApp(TTPlatform.platformUniform.getActivityContext());
        this.feedAd.setDownloadListener(new AppDownloadListenerAdapter(this));
    }

    @Override
    public int getMediaType() {
        return feedAd.getAdView() != null ? 1 : 0;
    }

    @Override
    public void destroy() {
        IPlatformUniform platformUniform = TTPlatform.platformUniform;
        if (platformUniform != null)
            platformUniform.collectNativeResourceSample(this);
        if (contextRef.get() != null)
            contextRef.clear();
        setAppDownloadListener(null);
    }

    @Override
    public String getActionTitle() {
        Context ctx = contextRef.get();
        if (ctx == null)
            return null;
        switch (feedAd.getInteractionType()) {
        case 4:
            return ctx.getString(R.string.install);
        case 5:
            return ctx.getString(R.string.call);
        case 2:
            return ctx.getString(R.string.open_connection);
        case 3:
            return ctx.getString(R.string.open_in_app);
        }
        return null;
    }

    @Override
    public String getBannerUrl() {
        List<TTImage> images = feedAd.getImageList();
        if (images != null && images.size() > 0)
            return images.get(0).getImageUrl();
        return null;
    }

    @Override
    public ISSPMedia getMedia(Context context, boolean cutMedia) {
        List<TTImage> imgs = feedAd.getImageList();
        View video = feedAd.getAdView();
        if (video != null && cutMedia)
            return new AdViewMedia(video);
        if (imgs != null && imgs.size() == 3)
            return new ImageListMedia(imgs);
        return super.getMedia(context, cutMedia);
    }

    @Override
    public String getDescription() {
        return feedAd.getDescription();
    }

    @Override
    public String getIconUrl() {
        return feedAd.getIcon() != null ? feedAd.getIcon().getImageUrl() : null;
    }

    @Override
    public String getTitle() {
        return feedAd.getTitle();
    }

    @Override
    public boolean registerView(Context context, View view) {
        viewRefs.add(new WeakReference<>(view));
        return true;
    }

    @Override
    public void unRegisterView() {
        for (WeakReference<View> ref : viewRefs) {
            if (ref != null)
                ref.clear();
        }
        viewRefs.clear();
    }

    @Override
    public View wrapMaterialView(View container, View title, View imageView, View iconView, View buttonView, View videoView) {
        List<View> views = new ArrayList<>();
        for (WeakReference<View> ref : viewRefs) {
            if (ref != null && ref.get() != null)
                views.add(ref.get());
        }

        List<View> clickableViews = new ArrayList<>(views);
        feedAd.registerViewForInteraction((ViewGroup) container, views, clickableViews, new FeedInteractionListener(this));
        return container;
    }

    @Override
    public void setUpExtraLogo(ImageView ivLogo) {
        ivLogo.setImageBitmap(feedAd.getAdLogo());
    }

    @Override
    public float getHeightWidthRatio() {
        switch (feedAd.getImageMode()) {// 素材类型
        case 2:
            return 0.65789473F;
        case 3:
            return 0.56179774F;
        case 4:
            return 0.21929824F;
        case 5:
            return 0.5625F;
        default:
            return super.getHeightWidthRatio();
        }
    }

    @Override
    public int getMaterialType() {
        return 41;
    }

    @Override
    public int getImageOrientation() {
        switch (feedAd.getImageMode()) {// 素材类型
        case 15:
        case 16:
            return 2;
        default:
            return 1;
        }
    }

    private class ImageListMedia implements ISSPMedia {
        private List<TTImage> images;
        private LinearLayout linearLayout;
        private List<ImageView> imageViews = new ArrayList<>();
        private List<RequestManager> requestManagers = new ArrayList<>();

        ImageListMedia(List<TTImage> images) {
            this.images = images;
        }

        @Override
        public View getMediaView() {
            if (linearLayout == null) {
                linearLayout = new LinearLayout(TTPlatform.appContext);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < Math.min(images.size(), 3); i++) {
                    ImageView child = new ImageView(TTPlatform.appContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -1);
                    lp.weight = 1;
                    child.setLayoutParams(lp);
                    child.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageViews.add(child);
                    linearLayout.addView(child);
                }
            }
            return linearLayout;
        }

        @Override
        public void loadMedia() {

            for (int i = 0; i < Math.min(images.size(), 3); i++) {
                String url = images.get(i).getImageUrl();
                ImageView iv = imageViews.get(i);
                RequestManager rm = Glide.with(TTPlatform.appContext);
                requestManagers.add(rm);
                rm.load(url).into(iv);
            }
        }

        @Override
        public void recycle() {
            if (linearLayout != null)
                linearLayout.removeAllViews();
            imageViews.clear();
            for (RequestManager rm : requestManagers) {
                rm.onDestroy();
            }
        }

        @Override
        public boolean supportCut() {
            return true;
        }
    }

    private class AdViewMedia implements ISSPMedia {

        private View view;

        AdViewMedia(View view) {
            this.view = view;
        }

        @Override
        public View getMediaView() {
            return view;
        }

        @Override
        public boolean supportCut() {
            return false;
        }

        @Override
        public void loadMedia() {
        }

        @Override
        public void recycle() {
        }
    }
}
