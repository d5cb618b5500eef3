package com.bytedance.sdk.openadsdk.core.video.renderview;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

/** The texture view the native video is drawn on. */
public class RenderTextureView extends TextureView implements RenderView {
    public RenderTextureView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }
}
