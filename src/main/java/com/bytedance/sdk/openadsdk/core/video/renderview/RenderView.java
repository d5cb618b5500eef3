package com.bytedance.sdk.openadsdk.core.video.renderview;

import android.view.View;

/** The view a video is drawn on (a TextureView or SurfaceView). */
public interface RenderView {
    View getView();
}
