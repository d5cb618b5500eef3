package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import com.bytedance.sdk.openadsdk.core.video.player.VideoPlayer;

import java.util.List;
import java.util.Map;

/** Controls a native ad video: its source, play state, position, sound and full screen. */
public interface VideoController {
    boolean setDataSource(String sourcePath, String coverPath, int videoWidth, int videoHeight, List<String> videoInfo,
                          String cover, long position, boolean autoPlay);

    VideoPlayer getPlayer();

    VideoLayout getVideoLayout();

    long getPosition();

    void setPosition(long position);

    void setKeepPlaying(boolean keepPlaying);

    boolean isOrientationLocked();

    void setOffset(long position);

    long getDuration();

    void setDuration(long duration);

    long getProgress();

    long getCurrentPosition();

    void setMuted(boolean muted);

    long getTotalDuration();

    boolean isPlayingState();

    void setPlaying(boolean playing);

    boolean isBuffering();

    void setAutoContinue(boolean autoContinue);

    int getPercent();

    void setExtraParams(Map<String, Object> params);

    void setFullscreenListener(FullscreenListener listener);

    void setPlayerCallback(Callback callback);

    void setStateListener(StateListener listener);

    void onPause();

    void onResume();

    void release();

    void onScreenOff(boolean userPaused);

    void onDestroy();

    void resetPlayer();

    void onPlayerStop();

    void onLoadingChanged(boolean loading);

    /** Told of the play's end, error, timeout and progress (times in ms, percent watched). */
    interface Callback {
        void onTimeout();

        void onComplete(long elapsed, int percent);

        void onError(long elapsed, int percent);

        void onProgressUpdate(long position, long duration);
    }

    /** Told of play state changes. */
    interface StateListener {
    }
}
