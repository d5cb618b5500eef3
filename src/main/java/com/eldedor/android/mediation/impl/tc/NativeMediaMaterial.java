package com.eldedor.android.mediation.impl.tc;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.ISSPMedia;
import com.eldedor.android.mediation.impl.EmbeddedMaterialImpl;
import com.eldedor.android.mediation.impl.IPlatformUniform;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeMediaADData;

import java.lang.ref.WeakReference;
import java.util.HashMap;

class NativeMediaMaterial extends EmbeddedMaterialImpl {
    NativeMediaADData mediaData;
    private WeakReference<MediaView> mediaViewRef;
    private String actionTitle;
    private long createTime;
    private long wrapTime;
    
    NativeMediaMaterial(Context context, NativeMediaADData data) {
        this.mediaData = data;
        this.actionTitle = context.getString(R.string.open_connection);
        createTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void destroy() {
        IPlatformUniform platformUniform = TCPlatform.platformUniform;
        if (platformUniform != null)
            platformUniform.collectNativeResourceSample(this);
        if (mediaViewRef != null) {
            MediaView view = mediaViewRef.get();
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
        }

    }

    @Override
    public String getActionTitle() {
        return actionTitle;
    }

    @Override
    public String getBannerUrl() {
        return mediaData.getImgUrl();
    }

    @Override
    public String getDescription() {
        return mediaData.getDesc();
    }

    @Override
    public String getIconUrl() {
        return mediaData.getIconUrl();
    }

    @Override
    public ISSPMedia getMedia(Context context, boolean cutMedia) {
        // ad pattern type 2 is a video ad
        if (mediaData.getAdPatternType() == 2 && cutMedia)
            return new NativeMediaViewMedia(context);
        return super.getMedia(context, cutMedia);
    }

    @Override
    public int getMediaType() {
        return mediaData.getAdPatternType() == 2 ? 1 : 0;
    }

    @Override
    public String getTitle() {
        return mediaData.getTitle();
    }

    @Override
    public void onClick() {
        super.onClick();
    }

    @Override
    public void onSSPShown() {
        super.onSSPShown();
    }

    @Override
    public boolean registerView(Context context, View view) {
        view.setOnClickListener(new NativeMediaClickListener(this));

        return true;
    }

    @Override
    public void unRegisterView() {

    }

    @Override
    public View wrapMaterialView(View view, View titleView, View imageView, View iconView, View buttonView, View videoView) {
        if (iconView != null) titleView = iconView;
        else if (titleView == null) titleView = view;
        if (mediaData.getAdPatternType() != 2) {
            titleView.addOnAttachStateChangeListener(new NativeMediaAttachListener(this));
        }
        MediaView mediaView = (MediaView) view.findViewWithTag(TAG_KEY);
        mediaViewRef = new WeakReference<>(mediaView);
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringFog.decrypt(""), getPlacement());
        params.put(StringFog.decrypt(""), getMaterialSpace());
        params.put(StringFog.decrypt(""), SystemClock.elapsedRealtime() - createTime);
        TCPlatform.platformUniform.getDataCollector().recordData(StringFog.decrypt(""), params);
        wrapTime = SystemClock.elapsedRealtime();
        mediaData.preLoadVideo();
        return view;
    }

    @Override
    public int getMaterialType() {
        return 56;
    }

    public void bindAndPlay(NativeMediaADData data) {
        int result = RESULT_OK;
        MediaView v = mediaViewRef.get();
        if (v != null) {
            mediaData = data;
            try {
                mediaData.bindView(v, true);
                mediaData.play();
            } catch (Throwable e) {
                e.printStackTrace();
                result = RESULT_ERROR;
            }
        } else {
            result = RESULT_NO_VIEW;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringFog.decrypt(""), getPlacement());
        params.put(StringFog.decrypt(""), getMaterialSpace());
        params.put(StringFog.decrypt(""), SystemClock.elapsedRealtime() - wrapTime);
        params.put(StringFog.decrypt(""), result);
        TCPlatform.platformUniform.getDataCollector().recordData(StringFog.decrypt(""), params);
    }

    private final static int RESULT_OK = 1;
    private final static int RESULT_NO_VIEW = -1;
    private final static int RESULT_ERROR = -2;
    private final static String TAG_KEY = StringFog.decrypt("");

    @Override
    public int getImageOrientation() {
        return 0;
    }

    private class NativeMediaViewMedia implements ISSPMedia {
        private MediaView mediaView;

        NativeMediaViewMedia(Context context) {
            mediaView = new MediaView(context);
            mediaView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            mediaView.setTag(StringFog.decrypt(""));
        }

        @Override
        public View getMediaView() {
            return mediaView;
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
