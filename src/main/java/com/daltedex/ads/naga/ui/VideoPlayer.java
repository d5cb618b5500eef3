package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.valdevan.games.free.merge.building.android.StringFog;

public class VideoPlayer extends ClickTracker {

    public Context context;

    public MediaPlayer mediaPlayer;
    public TextureView textureView;
    public boolean prepared = false;
    public SurfaceTexture surfaceTexture;
    public String videoUrl;
    public boolean soundEnabled = false;
    public int videoWidth;
    public com.daltedex.ads.naga.core.view.video.VideoView host;

    public VideoPlayer(Context context) {
        this.context = context;
    }

    public View getView() {
        return textureView == null ? new TextureView(context) : textureView;
    }

    public final void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mp)
            {
                stopPolling();
                try {
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                } catch (Throwable e) {
                    // listener failures are ignored
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener()
        {
            @Override
            public boolean onError(MediaPlayer mMediaPlayer, int what, int extra)
            {
                stopPolling();
                try {
                    if (listener != null) {
                        listener.onError();
                    }
                } catch (Throwable e) {
                    // listener failures are ignored
                }
                return true;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mMediaPlayer)
            {
                prepared = true;
                int duration = mediaPlayer.getDuration();
                try {
                    if (listener != null) {
                        listener.onSizeChanged(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
                    }
                } catch (Throwable e) {
                    // listener failures are ignored
                }
            }
        });
    }

    public boolean isPlaying() {
        return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
    }

    @Override
    public void play() {
        if (mediaPlayer == null) {
            return;
        }
        if (!mediaPlayer.isPlaying()) {
            handler.removeCallbacks(pollTask);
            handler.post(pollTask);
            try {
                if (listener != null) {
                    listener.onStart();
                }
            } catch (Throwable e) {
                // listener failures are ignored
            }
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            stopPolling();
            try {
                if (listener != null) {
                    listener.onPause();
                }
            } catch (Throwable e) {
                // listener failures are ignored
            }
            mediaPlayer.pause();
        }
    }

    public static void prepareSource(VideoPlayer player, SurfaceTexture surfaceTexture) {
        try {
            if (player.mediaPlayer == null) {
                return;
            }
            if (player.videoWidth > 0 && UrlUtils.isNetworkUrl(player.videoUrl)) {
                Uri uri = Uri.parse(player.videoUrl);
                if (uri != null) {
                    String host = uri.getHost();
                    if (!TextUtils.isEmpty(host)) {
                        boolean shouldProxy = true;
                        // Ask a class looked up by reflection whether the host is accepted
                        try {
                            Class<?> checkerClass = Class.forName(StringFog.decrypt(""));
                            Object checker = checkerClass.getMethod(StringFog.decrypt("")).invoke(null);
                            shouldProxy = (Boolean) checkerClass.getMethod(StringFog.decrypt(""), String.class).invoke(checker, host);
                        } catch (ClassNotFoundException | NoSuchMethodException e) {
                            // class or method missing: keep proxying
                        } catch (Throwable e) {
                            shouldProxy = false;
                        }
                        if (shouldProxy) {
                            player.videoUrl = CacheFactory.getInstance(player.context).getProxyUrl(player.videoUrl);
                        }
                    }
                }
            }
            String log = StringFog.decrypt("") + player.videoUrl;
            player.mediaPlayer.setDataSource(player.videoUrl);
            player.mediaPlayer.setSurface(new Surface(surfaceTexture));
            player.mediaPlayer.prepareAsync();
        } catch (Throwable e) {
            String.valueOf(e);
        }
    }

    public void setSoundEnabled(boolean enabled) {
        if (mediaPlayer == null) {
            return;
        }
        this.soundEnabled = enabled;
        if (soundEnabled) {
            mediaPlayer.setVolume(1f, 1f);
        } else {
            mediaPlayer.setVolume(0f, 0f);
        }
    }
}
