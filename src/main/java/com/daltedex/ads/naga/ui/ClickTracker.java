package com.daltedex.ads.naga.ui;

import android.media.MediaPlayer;
import android.os.Handler;

public abstract class ClickTracker implements PlayerControl {

    public Handler handler = new Handler();
    public PlayerCallback listener;
    public int lastPosition = -1;
    public boolean stalled = false;

    public Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            try {
                poll(ClickTracker.this);
            } catch (Exception e) {
                e.toString();
            }
            handler.postDelayed(this, 50);
        }
    };

    public void stopPolling() {
        handler.removeCallbacks(pollTask);
    }

    public static void poll(ClickTracker context) {
        VideoPlayer player = ((VideoPlayer) context);
        MediaPlayer mp= player.mediaPlayer;
        if (mp != null) {
            int time = mp.getCurrentPosition();
            int duration = 0;
            if(player.mediaPlayer != null){
                duration = player.mediaPlayer.getDuration();
            }
            try {
                if(context.listener != null) {
                    context.listener.onBufferUpdate(time, duration);
                }
            } catch (Throwable e) {
            }
            if (mp.isPlaying()) {
                int lastPosition = context.lastPosition;
                if(lastPosition != -1 && time == lastPosition) {
                    if(!context.stalled) {
                        try {
                            if(context.listener != null) {
                                context.listener.onMuteChanged(true);
                            }
                        } catch (Throwable e) {
                        }
                        context.stalled = true;
                    }
                } else {
                    if(context.stalled) {
                        try {
                            if(context.listener != null) {
                                context.listener.onMuteChanged(false);
                            }
                        } catch (Throwable e) {
                        }
                        context.stalled = false;
                    }
                }
            }
            context.lastPosition = time;
        }
    }
}
