package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.widget.dialog.WidgetAction;

/** Told by a native video's view of the user's actions and of its drawing surface. */
public interface VideoEventListener {
    void onPlayToggle(VideoInteraction interaction, View view);

    void onSeekBarStart(VideoInteraction interaction, int progress);

    void onSeekBarStop(VideoInteraction interaction, int position);

    void onProgressChanged(VideoInteraction interaction, int progress, boolean fromUser);

    void onBackClick(VideoInteraction interaction, View view);

    void onPlayerTap(VideoInteraction interaction, View view);

    void onFullscreenClick(VideoInteraction interaction, View view);

    void onControlsChanged(VideoInteraction interaction, View view, boolean visible, boolean fromUser);

    void onNextClick(VideoInteraction interaction, View view);

    void onMoreClick(VideoInteraction interaction, View view);

    void onSurfaceCreated(VideoInteraction interaction, SurfaceHolder holder);

    void onSurfaceDestroyed(VideoInteraction interaction, SurfaceHolder holder);

    void onVideoAction(VideoInteraction interaction, SurfaceHolder holder, int action, int width, int height);

    void onTextureAvailable(VideoInteraction interaction, SurfaceTexture surface);

    void onTextureDestroyed(VideoInteraction interaction, SurfaceTexture surface);

    void onWidgetAction(WidgetAction action, String typeHint);
}
