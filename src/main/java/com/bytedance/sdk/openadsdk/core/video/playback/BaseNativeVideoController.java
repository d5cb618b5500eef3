package com.bytedance.sdk.openadsdk.core.video.playback;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.video.media.VideoUtils;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.FullscreenListener;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.VideoController;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.VideoEventListener;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.VideoInteraction;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.VideoLayout;
import com.bytedance.sdk.openadsdk.core.video.player.VideoPlayer;
import com.bytedance.sdk.openadsdk.core.video.renderview.RenderView;
import com.bytedance.sdk.openadsdk.core.video.request.VideoRequest;
import com.bytedance.sdk.openadsdk.core.widget.dialog.WidgetAction;
import com.bytedance.sdk.openadsdk.utils.AdUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.bytedance.sdk.openadsdk.utils.MessageHandler;
import com.bytedance.sdk.openadsdk.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.utils.ScreenUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频播放控制的抽象基类
 */
public abstract class BaseNativeVideoController implements VideoController, VideoEventListener, MessageHandler.Callback {

    private int videoHash;

    private int networkType = 1;

    public final WeakReference<Context> contextRef;

    public final AdInfo videoModel; // 广告数据模型

    private VideoLayout videoLayout;
    private VideoPlayer player;
    private final ViewGroup container;

    private VideoController.Callback playerCallback;

    private final MessageHandler handler = new MessageHandler(this);

    private long startTime = 0;
    private final boolean isApi17Plus;
    private long elapsedTime = 0;

    // 当前播放位置
    private long position = 0;
    // 播放过的最大进度
    private long maxPosition = 0;
    // 视频总时长
    public long duration;

    public long pausePosition;
    private boolean playbackStarted = false;

    private boolean keepPlaying = true;

    // 是否静音
    private boolean muted = false;

    private long positionOffset = 0;
    private boolean orientationLocked = false;

    private WeakReference<FullscreenListener> videoListener;

    private boolean autoRotateSuppressed = false;

    private boolean isPlaying = false;
    protected long startRealtime = 0;
    protected long bufferDuration = 0;
    protected boolean remote = false;
    private long progressMs;
    protected Map<String, Object> extraParams = null;

    private boolean buffering = false;
    private boolean autoContinue = true;

    private final Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            player.requestDuration();
        }
    };

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (playerCallback != null) {
                playerCallback.onTimeout();
            }
        }
    };

    // 时长未知时先请求时长, 然后请求当前进度, 每 200ms 轮询一次
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                if (duration <= 0) {
                    player.requestDuration();
                }
                player.requestPosition();
            }
            handler.postDelayed(this, 200);
        }
    };
    private boolean fullscreen = false;

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (StringFog.decrypt("").equals(action)) {
                BaseNativeVideoController.this.onPause();
            } else if (StringFog.decrypt("").equals(action)) {
                onNetworkChanged(context);
            }
        }
    };
    private boolean initialized = false;

    protected BaseNativeVideoController(Context context, ViewGroup container, AdInfo videoModel) {
        this.networkType = DeviceUtils.getNetworkType(context);
        this.container = container;
        this.contextRef = new WeakReference<>(context);
        this.videoModel = videoModel;
        initPlayerView(context);
        this.videoHash = AdUtils.getSlotType(this.videoModel.getExtra());
        this.isApi17Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    private void initPlayerView(Context context) {
        EnumSet<VideoInteraction.InteractionType> interactions = EnumSet.noneOf(VideoInteraction.InteractionType.class);
        interactions.add(VideoInteraction.InteractionType.PLAY);
        interactions.add(VideoInteraction.InteractionType.FULLSCREEN);

        videoLayout = new VideoLayout(
                context.getApplicationContext(),
                LayoutInflater.from(context.getApplicationContext()).inflate(ResourceUtils.getLayoutId(context, StringFog.decrypt("")), null, false),
                true,
                interactions,
                videoModel,
                this);

        videoLayout.setVideoController(this);
    }

    @Override
    public boolean setDataSource(String sourcePath,
                                 String coverPath,
                                 int videoWidth,
                                 int videoHeight,
                                 List<String> videoInfo,
                                 String cover,
                                 long position,
                                 boolean autoPlay) {
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + sourcePath);
        if (TextUtils.isEmpty(sourcePath)) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
            return false;
        }

        remote = !sourcePath.startsWith(StringFog.decrypt(""));

        muted = autoPlay;
        if (position > 0) {
            this.position = position;
            maxPosition = maxPosition > this.position ? maxPosition : this.position;
        }

        if (videoLayout != null) {
            videoLayout.reset();
            videoLayout.clearProgress();
            videoLayout.setVideoSize(videoWidth, videoHeight);
            videoLayout.setContainer(container);
        }


        if (player == null) {
            player = new VideoPlayer(handler);
        }
        elapsedTime = 0;

        try {
            startPlayback(sourcePath);
        } catch (Exception e) {
            return false;
        }

        return true;
    }


    private ArrayList<Runnable> pendingTasks;

    @Override
    public VideoPlayer getPlayer() {
        return player;
    }

    @Override
    public VideoLayout getVideoLayout() {
        return videoLayout;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void setPosition(long position) {
        this.position = position;

        maxPosition = maxPosition > this.position ? maxPosition : this.position;
    }


    @Override
    public void setKeepPlaying(boolean keepPlaying) {
        this.keepPlaying = keepPlaying;
        videoLayout.setLoop(keepPlaying);
    }

    @Override
    public boolean isOrientationLocked() {
        return orientationLocked;
    }


    @Override
    public void setOffset(long position) {
        this.positionOffset = position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public long getProgress() {
        if (getPlayer() == null) {
            return 0;
        }
        return getPlayer().getPlayedDuration();
    }

    @Override
    public long getCurrentPosition() {
        if (player == null) {
            return 0;
        }
        return player.getCurrentPosition() + positionOffset;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;

        if (player != null) {
            player.setMuted(muted);
        }
    }

    @Override
    public long getTotalDuration() {
        if (player == null) {
            return 0;
        }
        return player.getDuration() + positionOffset;
    }

    @Override
    public boolean isPlayingState() {
        return isPlaying;
    }

    @Override
    public void setPlaying(boolean isPlay) {
        this.isPlaying = isPlay;
    }

    @Override
    public boolean isBuffering() {
        return buffering;
    }

    @Override
    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }


    @Override
    public int getPercent() {
        return VideoUtils.getPercent(maxPosition, duration);
    }


    @Override
    public void setExtraParams(Map<String, Object> params) {
        this.extraParams = params;
    }

    private void startPlayback(String videoPath) throws Exception {
        if (player != null) {
            VideoRequest request = new VideoRequest();
            request.url = videoPath;
            if (videoModel != null) {
                if (videoModel.getVideoInfo() != null) {
                    request.detailId = videoModel.getVideoInfo().getFileHash();
                }
                request.adType = String.valueOf(AdUtils.getSlotType(videoModel.getExtra()));
            }
            request.mode = 1;

            player.prepare(request);
        }


        startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(videoPath)) {
            videoLayout.setRenderViewVisibility(View.GONE);
            videoLayout.setRenderViewVisibility(View.VISIBLE);
            runWhenReady(new Runnable() {
                @Override
                public void run() {
                    startTime = System.currentTimeMillis();
                    videoLayout.setVideoVisibility(View.VISIBLE);

                    if (player != null && position == 0) {
                        player.start(true, 0, !muted);
                    } else if (player != null) {
                        player.start(true, position, !muted);
                    }

                    if (handler != null) {
                        handler.postDelayed(hideControlsTask, 100);
                    }
                    startProgressUpdates();
                }
            });
        }
    }

    private void scheduleTimeout() {
        int timeoutType = getTimeoutType();
        int timeout;

        if (timeoutType == 2 || timeoutType == 1) {
            timeout = AdManager.getSettings().getTimeoutSeconds() * 1000;
        } else if (timeoutType == 3) {
            int flake = AdManager.getSettings().getTimeoutMs(String.valueOf(videoHash));
            timeout = flake;
        } else {
            timeout = 5;
        }

        handler.removeCallbacks(timeoutTask);

        handler.postDelayed(timeoutTask, timeout);
    }

    private void startProgressUpdates() {
        stopProgressUpdates();
        handler.postDelayed(progressTask, 800);
    }

    private void stopProgressUpdates() {
        handler.removeCallbacks(progressTask);
    }

    @Override
    public void setFullscreenListener(FullscreenListener listener) {
        videoListener = new WeakReference<>(listener);
    }

    private void onVideoStarted(int what) {
        if (!isContextAlive()) {
            return;
        }

        if (videoLayout == null) {
            return;
        }


        handler.removeCallbacks(timeoutTask);

        videoLayout.hideLoading();
        elapsedTime = System.currentTimeMillis() - startTime;


        if (playerCallback != null) {
            playerCallback.onComplete(elapsedTime, VideoUtils.getPercent(position, duration));
        }

        if (AdUtils.shouldShowEndCard(videoModel)) {
            videoLayout.showEndCard(videoModel, contextRef, true);
        }


        if (!playbackStarted) {
            onPlaying();
            playbackStarted = true;
            updatePlaybackPosition(duration, duration);
            position = maxPosition = duration;
        }
        isPlaying = true;
    }

    private boolean isContextAlive() {
        return contextRef != null && contextRef.get() != null;
    }

    private void runWhenReady(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        boolean ready = videoLayout.isRenderViewReady() && surfaceReady;
        if (ready) {
            runnable.run();
            return;
        }
        enqueueTask(runnable);
    }


    private void enqueueTask(Runnable runnable) {
        if (pendingTasks == null) {
            pendingTasks = new ArrayList<>();
        }
        pendingTasks.add(runnable);
    }

    private void runPendingTasks() {
        if (pendingTasks == null || pendingTasks.isEmpty()) {
            return;
        }
        ArrayList<Runnable> snapshot = new ArrayList<>(pendingTasks);
        for (Runnable runnable : snapshot) {
            runnable.run();
        }
        pendingTasks.clear();
    }


    @Override
    public void setPlayerCallback(Callback callback) {
        playerCallback = callback;
    }

    @Override
    public void onPause() {
        pausePosition = getCurrentPosition();
        if (player != null) {
            player.pause();
        }
        if (!playbackStarted && initialized) {
            onPaused();
        }
    }

    @Override
    public void onResume() {
        if (videoLayout != null) {
            videoLayout.reset();
            videoLayout.dismissNetworkTip();
            videoLayout.refreshPlayState();
        }

        if (player != null) {
            player.start(false, position, !muted);

            startProgressUpdates();
        }

        if (!playbackStarted && initialized) {
            onResumed();
        }
    }

    public void resumeIfNeeded() {
        if (!playbackStarted && initialized) {
            onResumed();
        }
    }


    public void seekTo(long position) {
        this.position = position;
        maxPosition = maxPosition > this.position ? maxPosition : this.position;

        if (videoLayout != null) {
            videoLayout.reset();
        }
        if (player != null) {
            player.start(true, this.position, !muted);
            startProgressUpdates();
        }
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }

        if (videoLayout != null) {
            videoLayout.release();
        }


        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            handler.removeCallbacks(hideControlsTask);
            handler.removeCallbacksAndMessages(null);
            stopProgressUpdates();
        }
        playerCallback = null;
    }


    @Override
    public void onScreenOff(boolean userPaused) {
        release();
    }

    @Override
    public void onDestroy() {
        release();
    }

    @Override
    public void handleMessage(Message msg) {
        if (videoLayout == null || msg == null || contextRef == null || contextRef.get() == null) {
            return;
        }

        switch (msg.what) {
            case 108:
                if (msg.obj instanceof Long && (Long) msg.obj > 0) {
                    this.duration = (Long) msg.obj;
                }
                break;
            case 109:
                if (msg.obj instanceof Long) {
                    position = (Long) msg.obj;
                    maxPosition = maxPosition > this.position ? maxPosition : this.position;
                    updatePlaybackPosition(position, duration);
                }
                break;
            case 302:
                onVideoStarted(msg.what);
                break;
            case 303:
                onSizeChanged(msg.arg1, msg.arg2);
                handler.removeCallbacks(timeoutTask);

                if (videoLayout != null) {
                    videoLayout.hideLoading();
                }

                if (playerCallback != null) {
                    playerCallback.onError(elapsedTime, VideoUtils.getPercent(position, duration));
                }
                break;
            case 304: {
                int extra = msg.arg1;
                if (videoLayout != null) {
                    if (extra == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START || extra == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        videoLayout.hideLoading();
                        handler.removeCallbacks(timeoutTask);
                        buffering = false;
                    } else if (extra == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        videoLayout.showLoading();
                        scheduleTimeout();
                        buffering = true;
                    }
                }

                if (isApi17Plus && extra == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && !initialized) {
                    bufferDuration = SystemClock.elapsedRealtime() - startRealtime;
                    onBufferingStart();
                    initialized = true;
                }
                break;
            }
            case 305:
                if (handler != null) {
                    handler.removeCallbacks(timeoutTask);
                }

                if (!isApi17Plus && !initialized) {
                    bufferDuration = SystemClock.elapsedRealtime() - startRealtime;

                    onBufferingEnd();
                    initialized = true;
                }

                if (videoLayout != null) {
                    videoLayout.hideLoading();
                }
                break;
            case 306:
                handler.removeCallbacks(timeoutTask);
                if (videoLayout != null) {
                    videoLayout.hideLoading();
                }
                break;
            case 308:
                onSizeChanged(308, 0);
                break;
            case 311:
                if (videoModel != null && videoModel.getLayoutType() == 0) {
                    layoutVideoFullscreen();
                } else {
                    layoutVideoToScreen();
                }
                break;
            case 314:
                try {
                    ((Boolean) msg.obj).booleanValue();
                } catch (Throwable e) {
                }
                startRealtime = SystemClock.elapsedRealtime();
                break;
            default:
                break;
        }
    }


    /**
     * 返回 true 时不调整视频尺寸
     */
    private boolean checkPlayable() throws Throwable {
        boolean skip = true;
        if (contextRef != null && contextRef.get() != null && getRenderView() != null) {
            if (player != null && player.getMediaPlayer() != null) {
                if (videoModel != null && videoModel.getCover() == null && videoModel.getInteractionType() != 1) {
                    skip = false;
                }
            }
        }
        return skip;
    }

    private void layoutVideoToScreen() {
        try {
            Logger2.info(StringFog.decrypt(""), StringFog.decrypt("") + videoModel.getAdId());

            if (checkPlayable()) {
                return;
            }
            Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""));

            int[] screenInfo = ScreenUtils.getScreenSize(AdManager.getContext());
            MediaPlayer mediaPlayer = player.getMediaPlayer();
            boolean shouldSwapDimension = videoModel.getImageMode() == 15;

            float contentWidthContainer = (float) screenInfo[0];
            float contentHeightContainer = (float) screenInfo[1];
            float videoWidth = (float) mediaPlayer.getVideoWidth();
            float videoHeight = (float) mediaPlayer.getVideoHeight();


            if (shouldSwapDimension) {
                if (videoWidth > videoHeight) {
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                    layoutVideo(contentWidthContainer, contentHeightContainer, videoWidth, videoHeight, true);
                    return;
                }
            } else if (videoWidth < videoHeight) {
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                layoutVideo(contentWidthContainer, contentHeightContainer, videoWidth, videoHeight, false);
                return;
            }
            float ratioFullscreen = videoWidth / videoHeight;

            float ratioScreen = contentWidthContainer / contentHeightContainer;
            float widthHeightRatioFloat = 16.0f / 9.0f;
            float heightWidthRatioFloat = 9.0f / 16.0f;

            float contentWidthVideo = videoWidth;
            float contentHeightVideo = videoHeight;

            boolean ratioMatch = false;
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + contentHeightContainer + StringFog.decrypt("") + contentWidthContainer);
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + contentHeightVideo + StringFog.decrypt("") + contentWidthVideo);
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + ratioFullscreen + StringFog.decrypt("") + ratioScreen + StringFog.decrypt("") + heightWidthRatioFloat + StringFog.decrypt("") + widthHeightRatioFloat);
            if (shouldSwapDimension && ratioScreen < heightWidthRatioFloat && ratioFullscreen == heightWidthRatioFloat) {
                ratioMatch = true;
                contentWidthVideo = (contentHeightContainer * 9.0f) / 16.0f;
                contentHeightVideo = contentHeightContainer;
            } else if (!shouldSwapDimension && ratioScreen > widthHeightRatioFloat && ratioFullscreen == widthHeightRatioFloat) {
                ratioMatch = true;
                contentWidthVideo = contentWidthContainer;
                contentHeightVideo = (contentWidthVideo * 9.0f) / 16.0f;
            }
            Logger2.info(StringFog.decrypt(""), StringFog.decrypt("") + contentHeightVideo + StringFog.decrypt("") + contentWidthVideo);
            if (!ratioMatch) {
                contentWidthVideo = contentWidthContainer;
                contentHeightVideo = contentHeightContainer;
                Logger2.info(StringFog.decrypt(""), StringFog.decrypt("") + contentHeightVideo + StringFog.decrypt("") + contentWidthVideo);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) contentWidthVideo, (int) contentHeightVideo);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (getRenderView() != null) {
                if (getRenderView() instanceof TextureView) {
                    ((TextureView) getRenderView()).setLayoutParams(layoutParams);
                } else if (getRenderView() instanceof SurfaceView) {
                    ((SurfaceView) getRenderView()).setLayoutParams(layoutParams);
                }

                ViewGroup.LayoutParams containerParams = container.getLayoutParams();
                if (containerParams != null) {
                    containerParams.height = layoutParams.height;
                    containerParams.width = layoutParams.width;
                    container.setLayoutParams(containerParams);
                }
            }
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        } catch (Throwable e) {
            Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""), e);
        }
    }

    private void layoutVideoFullscreen() {
        try {
            if (contextRef == null || contextRef.get() == null || getRenderView() == null || player == null || player.getMediaPlayer() == null) {
                return;
            }

            if (videoModel == null) {
                return;
            }
            boolean shouldSwapDimension = videoModel.getImageMode() == 15;
            int[] screenInfo = ScreenUtils.getScreenSize(AdManager.getContext());
            float contentWidthScreen = (float) screenInfo[0];
            float contentHeightScreen = (float) screenInfo[1];
            MediaPlayer mediaPlayer = player.getMediaPlayer();
            layoutVideo(
                    contentWidthScreen,
                    contentHeightScreen,
                    (float) mediaPlayer.getVideoWidth(),
                    (float) mediaPlayer.getVideoHeight(),
                    shouldSwapDimension
            );
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        } catch (Throwable e) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""), e);
        }
    }

    private void layoutVideo(float contentWidthScreen, float contentHeightScreen, float videoWidth, float videoHeight, boolean z) {
        RelativeLayout.LayoutParams layoutParams;
        try {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + contentWidthScreen + StringFog.decrypt("") + contentHeightScreen);
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + videoHeight + StringFog.decrypt("") + videoWidth);
            if (videoWidth <= 0.0f || videoHeight <= 0.0f) {
                videoWidth = videoModel.getVideoInfo().getWidth();
                videoHeight = videoModel.getVideoInfo().getHeight();
            }
            if (videoHeight <= 0.0f || videoWidth <= 0.0f) {
                return;
            }
            if (z) {
                if (videoWidth < videoHeight) {
                    return;
                }
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                layoutParams = new RelativeLayout.LayoutParams((int) contentWidthScreen, (int) ((videoHeight * contentWidthScreen) / videoWidth));
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else if (videoWidth > videoHeight) {
                return;
            } else {
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                layoutParams = new RelativeLayout.LayoutParams((int) ((videoWidth * contentHeightScreen) / videoHeight), (int) contentHeightScreen);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
            if (getRenderView() != null) {
                if (getRenderView() instanceof TextureView) {
                    ((TextureView) getRenderView()).setLayoutParams(layoutParams);
                } else if (getRenderView() instanceof SurfaceView) {
                    ((SurfaceView) getRenderView()).setLayoutParams(layoutParams);
                }
            }
        } catch (Throwable th2) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""), th2);
        }
    }

    @Override
    public void onPlayToggle(VideoInteraction interaction, View view) {
        if (player == null || !isContextAlive()) {
            return;
        }

        if (player.isPlaying()) {
            onPause();
            videoLayout.showPlayButton(true, false);
            videoLayout.hideControls();
        } else if (!player.isPaused()) {
            if (videoLayout != null) {
                videoLayout.setContainer(container);
            }
            seekTo(position);

            if (videoLayout != null) {
                videoLayout.showPlayButton(false, false);
            }
        } else {
            onResume();

            if (videoLayout != null) {
                videoLayout.showPlayButton(false, false);
            }
        }
    }

    @Override
    public void onSeekBarStart(VideoInteraction interaction, int progress) {
        if (player == null) {
            return;
        }

        startProgressUpdates();
        seekWithReset(progressMs, isControlVisible(progress));
    }

    @Override
    public void onSeekBarStop(VideoInteraction interaction, int seekPosition) {
        if (player != null) {
            stopProgressUpdates();
        }
        if (videoLayout != null) {
            videoLayout.hideControls();
        }
    }

    @Override
    public void onProgressChanged(VideoInteraction interaction, int progress, boolean fromUser) {
        if (!isContextAlive()) {
            return;
        }
        Context context = contextRef.get();

        long position = (long) (progress * duration * 1.0f / ResourceUtils.getInteger(context, StringFog.decrypt("")));
        if (duration > 0) {
            this.progressMs = (int) position;
        } else {
            this.progressMs = 0;
        }

        if (videoLayout != null) {
            videoLayout.updateSeekTime(this.progressMs);
        }
    }

    private void updatePlaybackPosition(long position, long duration) {
        this.position = position;
        this.duration = duration;
        videoLayout.updateProgress(position, duration);

        int percentage = VideoUtils.getPercent(position, duration);
        videoLayout.setProgressPercent(percentage);

        try {
            if (playerCallback != null) {
                playerCallback.onProgressUpdate(position, duration);
            }
        } catch (Throwable e) {
            Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""), e);
        }
    }

    @Override
    public void onBackClick(VideoInteraction interaction, View view) {
        toggleFullscreen(interaction, view, false, false);
    }

    public void toggleFullscreen(VideoInteraction interaction, View view, boolean followDevice, boolean force) {
        if (!isContextAlive()) {
            return;
        }

        setFullscreen(!fullscreen);

        if (!(contextRef.get() instanceof Activity)) {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }

        if (fullscreen) {
            setOrientation(followDevice ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (videoLayout != null) {
                videoLayout.enterFullscreen(container);
                videoLayout.setControlsVisible(false);
            }
        } else {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (videoLayout != null) {
                videoLayout.exitFullscreen(container);
                videoLayout.setControlsVisible(false);
            }
        }

        FullscreenListener listener = null;
        if (videoListener != null) {
            listener = videoListener.get();
        }

        if (listener != null) {
            listener.onFullscreenChanged(fullscreen);
        }
    }

    public void setOrientation(final int orientation) {
        if (!isContextAlive()) {
            return;
        }
        boolean isLandscape = orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;

        Context context = contextRef.get();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        try {
            activity.setRequestedOrientation(orientation);
        } catch (Throwable e) {
        }
        if (isLandscape) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    @Override
    public void onPlayerTap(VideoInteraction interaction, View view) {
        if (videoLayout != null) {
            videoLayout.release();
        }
        onScreenOff(true);
    }

    @Override
    public void onFullscreenClick(VideoInteraction interaction, View view) {
        if (fullscreen) {
            setFullscreen(false);
            if (videoLayout != null) {
                videoLayout.exitFullscreen(container);
            }
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            onScreenOff(true);
        }
    }

    @Override
    public void onControlsChanged(VideoInteraction interaction, View view, boolean visibility, boolean fromUser) {
        if (keepPlaying) {
            onPause();
        }

        if (visibility && !keepPlaying && !isPlayerReady()) {
            videoLayout.showPlayButton(!isPlayingNow(), false);

            videoLayout.showControls(fromUser, true, false);
        }

        if (player != null && player.isPlaying()) {
            videoLayout.hideControls();
            videoLayout.hideEndCard();
        } else {
            videoLayout.hideControls();
        }
    }

    @Override
    public void onNextClick(VideoInteraction interaction, View view) {
        onControlsToggled(interaction, view, false);
    }

    public void onControlsToggled(VideoInteraction interaction, View view, boolean isPlaying) {
    }

    private boolean surfaceReady = false;

    @Override
    public void onSurfaceCreated(VideoInteraction interaction, SurfaceHolder holder) {
        surfaceReady = true;
        if (player == null) {
            return;
        }
        player.setSurfaceHolder(holder);
        runPendingTasks();
    }

    private RenderView getRenderView() {
        if (contextRef == null || contextRef.get() == null || videoLayout == null) {
            return null;
        }

        return videoLayout.getRenderView();
    }


    @Override
    public void onSurfaceDestroyed(VideoInteraction interaction, SurfaceHolder holder) {
        surfaceReady = false;
    }


    @Override
    public void onVideoAction(VideoInteraction interaction, SurfaceHolder holder, int action, int width, int height) {

    }


    @Override
    public void onTextureAvailable(VideoInteraction interaction, SurfaceTexture surface) {
        surfaceReady = true;
        if (player == null) {
            return;
        }

        player.setSurfaceTexture(surface);
        runPendingTasks();
    }


    @Override
    public void onTextureDestroyed(VideoInteraction interaction, SurfaceTexture surface) {
        surfaceReady = false;
    }

    public boolean isPlayerReady() {
        return player.isPrepared();
    }


    @Override
    public void resetPlayer() {
        if (videoLayout != null) {
            videoLayout.hideEndCard();
            videoLayout.reset();
        }

        if (videoLayout != null) {
            videoLayout.refreshPlayState();
        }
        seekTo(-1L);

        if (player != null) {
            player.reset();
        }
    }


    public boolean isPlayingNow() {
        VideoPlayer currentPlayer = player;
        return currentPlayer != null && currentPlayer.isPlaying();
    }


    private void seekWithReset(long position, boolean isSeekAutoPlay) {
        if (player == null) {
            return;
        }
        if (isSeekAutoPlay) {
            resetRenderer();
        }
        player.seekTo(position);
    }

    private boolean isControlVisible(int visibility) {
        return videoLayout.isSeekResetNeeded(visibility);
    }

    private void resetRenderer() {
        if (videoLayout != null) {
            videoLayout.setVideoVisibility(View.VISIBLE);
            videoLayout.setPlayState(false, false);
            videoLayout.setControlsVisible(false);
            videoLayout.hideEndCard();
            videoLayout.clearProgress();
        }

    }

    @Override
    public void onWidgetAction(WidgetAction action, String typeHint) {
        switch (action) {
            case PAUSE:
                onPause();
                break;
            case CLOSE:
                onScreenOff(true);
                break;
            case CONTINUE_PLAY:
                onResume();
                orientationLocked = false;
                autoRotateSuppressed = true;
                break;
            default:
                break;
        }
    }


    private boolean applyNetworkState(int interactionType) {
        boolean success = true;
        int latestNetwork = DeviceUtils.getNetworkType(AdManager.getContext());
        if (latestNetwork != 4 && latestNetwork != 0) {
            onPause();
            orientationLocked = true;
            autoRotateSuppressed = false;
            if (videoLayout != null && videoModel != null) {
                success = videoLayout.showNetworkTip(interactionType, videoModel.getVideoInfo());
            }
        } else if (latestNetwork == 4) {
            orientationLocked = false;
            if (videoLayout != null) {
                videoLayout.dismissNetworkTip();
            }
        }
        return success;
    }

    private void onNetworkChanged(Context context) {
        if (!isContextAlive()) {
            return;
        }
        int latestType = DeviceUtils.getNetworkType(context);
        if (networkType == latestType) {
            return;
        }
        if (!autoRotateSuppressed) {
            applyNetworkState(2);
        }
        networkType = latestType;
    }

    protected abstract void onPlaying();

    protected abstract void onPaused();
    protected abstract void onResumed();
    protected abstract void onBufferingStart();

    protected abstract void onBufferingEnd();

    @Override
    public void onPlayerStop() {
        VideoPlayer player = this.player;
        if (player != null) {
            player.stop();
        }
    }

    protected Map<String, Object> getVideoParams() {
        HashMap<String, Object> video_duration = new HashMap<>();
        if (extraParams != null) {
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                video_duration.put(entry.getKey(), entry.getValue());
            }
        }

        Map<String, Object> params1 = AdUtils.buildVideoParams(bufferDuration, videoModel, getPlayer());
        if (params1 != null) {
            for (Map.Entry<String, Object> entry : params1.entrySet()) {
                video_duration.put(entry.getKey(), entry.getValue());
            }
        }
        return video_duration;
    }

    protected Map<String, Object> getAdParams() {
        HashMap<String, Object> video_duration = new HashMap<>();
        Map<String, Object> params1 = AdUtils.buildAdParams(videoModel, getProgress(), getPlayer());
        if (params1 != null) {
            for (Map.Entry<String, Object> entry : params1.entrySet()) {
                video_duration.put(entry.getKey(), entry.getValue());
            }
        }
        if (extraParams != null) {
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                video_duration.put(entry.getKey(), entry.getValue());
            }
        }
        return video_duration;
    }

    protected abstract int getTimeoutType();

    protected abstract void onSizeChanged(int width, int height);

    @Override
    public void setStateListener(VideoController.StateListener listener) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onMoreClick(VideoInteraction interaction, View view) {
    }
}
