package com.eldedor.android.mediation.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.IMaterialMediaView;
import com.eldedor.android.mediation.api.ISSPMedia;
import com.eldedor.android.mediation.impl.EmbeddedMaterialImpl;

/** Shows the media (image or video) of an embedded material. */
public class MaterialMediaView extends FrameLayout implements IMaterialMediaView {
    private int mediaStyle;
    private int fitType;
    private ISSPMedia media;

    public MaterialMediaView(Context context) {
        super(context);
    }

    @Override
    public void setMediaStyle(int style) {
        this.mediaStyle = style;
    }

    @Override
    public void setFitType(int fitType) {
        this.fitType = fitType;
    }

    /** Shows the material's media; video only while the host allows native video, cut when fitType is 1. */
    @Override
    public void setEmbeddedMaterial(IEmbeddedMaterial material) {
        if (media != null) media.recycle();
        removeAllViews();
        media = null;
        if (!(material instanceof EmbeddedMaterialImpl)) return;
        EmbeddedMaterialImpl impl = (EmbeddedMaterialImpl) material;
        if (impl.getMediaType() == 1 && !MediationImpl.sAllowNativeVideo) return;
        media = impl.getMedia(getContext(), fitType == 1);
        View view = media == null ? null : media.getMediaView();
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        media.loadMedia();
    }

    @Override
    public View getView() {
        return this;
    }
}
