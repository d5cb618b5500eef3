package com.bytedance.sdk.openadsdk.audio;

import android.content.Context;

/** {@link VolumeController} under the short names the video screens call. */
public class g extends VolumeController {
    public g(Context context) {
        super(context);
    }

    public void a(f listener) {
        setListener(listener);
    }

    public int g() {
        return getCurrentVolume();
    }

    public void a(boolean mute) {
        setMute(mute);
    }

    public int b() {
        return getSavedVolume();
    }

    public void b(int volume) {
        setSavedVolume(volume);
    }

    public boolean c() {
        return consumeMuted();
    }

    public void e() {
        registerReceiver();
    }

    public void f() {
        unregisterReceiver();
    }
}
