package com.bytedance.sdk.openadsdk.core.video.player;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bytedance.sdk.openadsdk.core.video.request.VideoRequest;
import com.bytedance.sdk.openadsdk.download.preload.PreloadManager;
import com.bytedance.sdk.openadsdk.download.preload.PreloadRequest;

/**
 * Plays a video with MediaPlayer and posts what happens to its handler: 108 duration, 109 position (obj Long),
 * 302 completed, 303 error (arg1 what, arg2 extra), 304 info (arg1 what), 305 prepared, 306 seek done,
 * 308 released, 311 video size changed, 314 start asked (obj Boolean: the first start).
 */
public class VideoPlayer {
    private final Handler handler;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean paused;
    private boolean pendingStart;
    private long pendingPosition;
    private boolean withSound = true;
    private long startedAt;
    private long playedDuration;

    public VideoPlayer(Handler handler) {
        this.handler = handler;
    }

    private void post(int what, int arg1, int arg2, Object obj) {
        handler.sendMessage(Message.obtain(handler, what, arg1, arg2, obj));
    }

    public void prepare(VideoRequest request) throws Exception {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            post(305, 0, 0, null);
            if (pendingStart) {
                pendingStart = false;
                play(pendingPosition);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            stopClock();
            post(302, 0, 0, null);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            post(303, what, extra, null);
            return true;
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            post(304, what, extra, null);
            return false;
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> post(306, 0, 0, null));
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> post(311, width, height, null));
        mediaPlayer.setDataSource(PreloadManager.getInstance().getLocalPath(new PreloadRequest().setUrl(request.url).setFileName(request.detailId)));
        mediaPlayer.prepareAsync();
    }

    /** Starts (or resumes) at a position; waits for the preparation when it is not done yet. */
    public void start(boolean first, long position, boolean withSound) {
        this.withSound = withSound;
        post(314, 0, 0, first);
        if (!prepared) {
            pendingStart = true;
            pendingPosition = position;
            return;
        }
        play(position);
    }

    private void play(long position) {
        setMuted(!withSound);
        if (position > 0) {
            mediaPlayer.seekTo((int) position);
        }
        mediaPlayer.start();
        paused = false;
        startedAt = System.currentTimeMillis();
    }

    private void stopClock() {
        if (startedAt > 0) {
            playedDuration += System.currentTimeMillis() - startedAt;
            startedAt = 0;
        }
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            paused = true;
            stopClock();
        }
        pendingStart = false;
    }

    public void stop() {
        if (prepared) {
            mediaPlayer.stop();
            prepared = false;
            stopClock();
        }
    }

    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            prepared = false;
            paused = false;
            stopClock();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            stopClock();
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
            post(308, 0, 0, null);
        }
    }

    public void seekTo(long position) {
        if (prepared) {
            mediaPlayer.seekTo((int) position);
        } else {
            pendingPosition = position;
        }
    }

    public void setMuted(boolean muted) {
        if (mediaPlayer != null) {
            float volume = muted ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    public void setSurfaceTexture(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(new Surface(texture));
        }
    }

    public void requestDuration() {
        post(108, 0, 0, getDuration());
    }

    public void requestPosition() {
        post(109, 0, 0, getCurrentPosition());
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    /** How long the video has been playing, in ms. */
    public long getPlayedDuration() {
        return playedDuration + (startedAt > 0 ? System.currentTimeMillis() - startedAt : 0);
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isPrepared() {
        return prepared;
    }
}
