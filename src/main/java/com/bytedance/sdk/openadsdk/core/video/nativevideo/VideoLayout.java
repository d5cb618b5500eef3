package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.video.renderview.RenderTextureView;
import com.bytedance.sdk.openadsdk.core.video.renderview.RenderView;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

/**
 * The view of a native ad video: the texture it is drawn on, a loading spinner, a play button, a progress bar, an
 * end card and the mobile-network tip; it tells its listener of taps and of its drawing surface.
 */
public class VideoLayout implements VideoInteraction {
    private final Context context;
    private final View root;
    private final FrameLayout frame;
    private final RenderTextureView renderView;
    private final ProgressBar loading;
    private final ProgressBar progress;
    private final TextView playButton;
    private final TextView endCard;
    private final TextView networkTip;
    private final EnumSet<InteractionType> interactions;
    private final AdInfo ad;
    private final VideoEventListener listener;
    private VideoController controller;
    private boolean surfaceReady;
    private boolean loop;
    private int videoWidth;
    private int videoHeight;
    private long seekTime;

    public VideoLayout(Context context, View root, boolean useTexture, EnumSet<InteractionType> interactions, AdInfo ad,
                       VideoEventListener listener) {
        this.context = context;
        this.root = root;
        this.interactions = interactions;
        this.ad = ad;
        this.listener = listener;
        frame = new FrameLayout(context);
        renderView = new RenderTextureView(context);
        renderView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                surfaceReady = true;
                VideoLayout.this.listener.onTextureAvailable(VideoLayout.this, surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                surfaceReady = false;
                VideoLayout.this.listener.onTextureDestroyed(VideoLayout.this, surface);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        frame.addView(renderView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        loading = new ProgressBar(context);
        frame.addView(loading, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        playButton = label("Play", 0xCC1E88E5);
        playButton.setOnClickListener(v -> VideoLayout.this.listener.onPlayToggle(VideoLayout.this, v));
        frame.addView(playButton, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        frame.addView(progress, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        endCard = label(ad == null ? "" : ad.getTitle(), 0xEE000000);
        frame.addView(endCard, new FrameLayout.LayoutParams(-1, -1));
        networkTip = label("Mobile network: tap to play", 0xCC000000);
        networkTip.setOnClickListener(v -> VideoLayout.this.listener.onWidgetAction(
                com.bytedance.sdk.openadsdk.core.widget.dialog.WidgetAction.CONTINUE_PLAY, ""));
        frame.addView(networkTip, new FrameLayout.LayoutParams(-1, -1));
        frame.setOnClickListener(v -> VideoLayout.this.listener.onControlsChanged(VideoLayout.this, v, true, true));
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).addView(frame, new ViewGroup.LayoutParams(-1, -1));
        }
        reset();
        hideEndCard();
        dismissNetworkTip();
    }

    private TextView label(String text, int background) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(background);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 12, 24, 12);
        return view;
    }

    public void setVideoController(VideoController controller) {
        this.controller = controller;
    }

    public RenderView getRenderView() {
        return renderView;
    }

    public boolean isRenderViewReady() {
        return surfaceReady;
    }

    /** Back to the state before playing: spinner shown, play button and controls hidden. */
    public void reset() {
        loading.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
    }

    public void clearProgress() {
        progress.setProgress(0);
        seekTime = 0;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    /** Puts the video's view into the ad's container. */
    public void setContainer(ViewGroup container) {
        if (container == null || root.getParent() == container) {
            return;
        }
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        container.addView(root, new ViewGroup.LayoutParams(-1, -1));
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setRenderViewVisibility(int visibility) {
        renderView.setVisibility(visibility);
    }

    public void setVideoVisibility(int visibility) {
        frame.setVisibility(visibility);
    }

    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    public void showEndCard(AdInfo ad, WeakReference<Context> context, boolean complete) {
        endCard.setText(ad == null ? "" : ad.getTitle());
        endCard.setVisibility(View.VISIBLE);
    }

    public void hideEndCard() {
        endCard.setVisibility(View.GONE);
    }

    /** Shows the tip that playing uses the mobile network; false when the tip cannot show. */
    public boolean showNetworkTip(int interactionType, Object videoInfo) {
        networkTip.setVisibility(View.VISIBLE);
        return true;
    }

    public void dismissNetworkTip() {
        networkTip.setVisibility(View.GONE);
    }

    public void refreshPlayState() {
        playButton.setVisibility(controller != null && controller.isPlayingState() ? View.GONE : View.VISIBLE);
    }

    public void setPlayState(boolean playing, boolean fromUser) {
        playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
    }

    public void showPlayButton(boolean show, boolean fromUser) {
        playButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showControls(boolean fromUser, boolean showProgress, boolean showPlay) {
        progress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        if (showPlay) {
            playButton.setVisibility(View.VISIBLE);
        }
    }

    public void hideControls() {
        progress.setVisibility(View.GONE);
    }

    public void setControlsVisible(boolean visible) {
        progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void updateSeekTime(long time) {
        seekTime = time;
    }

    public void updateProgress(long position, long duration) {
        if (duration > 0) {
            progress.setProgress((int) (position * 100 / duration));
        }
    }

    public void setProgressPercent(int percent) {
        progress.setSecondaryProgress(percent);
    }

    /** Whether a seek to this progress needs the view reset (a seek back from the end card). */
    public boolean isSeekResetNeeded(int progress) {
        return endCard.getVisibility() == View.VISIBLE;
    }

    public void enterFullscreen(ViewGroup container) {
        setContainer(container);
        frame.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public void exitFullscreen(ViewGroup container) {
        setContainer(container);
        frame.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public void release() {
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
