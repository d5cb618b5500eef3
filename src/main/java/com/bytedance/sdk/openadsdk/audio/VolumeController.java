package com.bytedance.sdk.openadsdk.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.ref.WeakReference;

public class VolumeController {

  private ProxyCallback listener;
  private Context context;
  
  private VolumeReceiver receiver;
  private int savedVolume = -1;
  private AudioManager audioManager;
  private boolean receiverRegistered = false;
  private boolean muted = false;

  private int lastVolume = -1;
  
  public int getLastVolume() {
    return lastVolume;
  }
  
  public void setLastVolume(int lastVolume) {
    this.lastVolume = lastVolume;
  }
  
  public int getSavedVolume() {
    return savedVolume;
  }
  
  public void setSavedVolume(int savedVolume) {
    this.savedVolume = savedVolume;
  }
  public boolean consumeMuted() {

    if (muted) {
      muted = false;
      return true;
    }
    return false;
  }

  public int getMaxVolume() {
    try {
      return audioManager != null ? audioManager.getStreamMaxVolume(
          AudioManager.STREAM_MUSIC) : 15;
    } catch (Throwable ex) {
      Logger2.error(StringFog.decrypt(""),
          StringFog.decrypt(""), ex);
    }
    return 15;
  }

  private static class VolumeReceiver extends BroadcastReceiver {

    private WeakReference<VolumeController> volumeRef;

    public VolumeReceiver(final VolumeController volume) {

      volumeRef = new WeakReference<>(volume);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

      try {
        String action = intent.getAction();
        if (StringFog.decrypt("").equals(action)) {
          int type = intent.getIntExtra(
              StringFog.decrypt(""), -1);
          if (type == AudioManager.STREAM_MUSIC) {
            Logger2.debug(StringFog.decrypt(""),
                StringFog.decrypt(""));
            VolumeController volume = volumeRef.get();
            if (volume != null) {
              ProxyCallback listener = volume.getListener();
              if (listener != null) {
                int vol = volume.getCurrentVolume();
                if (vol != volume.getLastVolume()) {
                  volume.setLastVolume(vol);
                  if (vol >= 0) {
                    listener.onVolumeChanged(vol);
                  }
                }
              }
            }
          }
        }
      } catch (Throwable e) {
        Logger2.error(StringFog.decrypt(""),
            StringFog.decrypt(""), e);
      }
    }

  }
  
  public VolumeController(final Context context) {

    this.context = context;
    audioManager = (AudioManager) context.getApplicationContext()
        .getSystemService(StringFog.decrypt(""));
  }

  public void setMute(boolean mute) {

    setMute(mute, false);
  }
  
  public void setMute(boolean mute, boolean force) {
    
    if (audioManager == null) {
      return;
    }
    
    if (mute) {
      // mute audio, save volume state first
      int vol = getCurrentVolume();
      if (vol != 0) {
        savedVolume = vol;
      }
      Logger2.debug(StringFog.decrypt(""), 
          StringFog.decrypt(""));
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
      muted = true;
    } else {
      // unmute audio, restore volume state first
      int vol = savedVolume;
      int flag = 0;
      // check state
      if (vol == 0) {
        vol = getMaxVolume() / 15;
        flag = AudioManager.FLAG_SHOW_UI;
      } else if (vol == -1) {
        if (force) {
          vol = getMaxVolume() / 15;
          flag = AudioManager.FLAG_SHOW_UI;
        } else {
          // invalid volume
          return;
        }
      }
      Logger2.debug(StringFog.decrypt(""),
          StringFog.decrypt("") + vol
          + StringFog.decrypt("") + savedVolume);
      
      // consume saved state
      savedVolume = -1;
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, flag);
      muted = true;
    }
  }

  public void setListener(ProxyCallback listener) {

    this.listener = listener;
  }
  
  public void registerReceiver() {

    try {
      receiver = new VolumeReceiver(this);
      IntentFilter filter = new IntentFilter();
      filter.addAction(StringFog.decrypt(""));
      context.registerReceiver(receiver, filter);
      receiverRegistered = true;
    } catch(Throwable ex) {
      Logger2.error(StringFog.decrypt(""), 
          StringFog.decrypt(""), ex);
    }
  }
  
  public void unregisterReceiver() {
    if (receiverRegistered) {
      try {
        context.unregisterReceiver(receiver);
        listener = null;
        receiverRegistered = false;
      } catch (Throwable ex) {
        Logger2.error(StringFog.decrypt(""), 
            StringFog.decrypt(""), ex);
      }
    }
  }
  
  public int getCurrentVolume() {
    try {
      return audioManager != null ? audioManager.getStreamVolume(
          AudioManager.STREAM_MUSIC) : -1;
    } catch(Throwable ex) {
      Logger2.error(StringFog.decrypt(""), 
          StringFog.decrypt(""), ex);
    }
    return -1;
  }
  
  public ProxyCallback getListener() {
    return listener;
  }
  
}
