package com.eldedor.android.mediation.impl.tt;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * A see-through activity that hosts a TT popup when the app has no activity of its own on screen; it closes
 * when the popup's material broadcasts its close (PopupDismissReceiver matches the popup by popupKey).
 */
public class TTRelayPopupActivity extends Activity {
    Object popupKey;
    private PopupDismissReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = new PopupDismissReceiver(this);
        registerReceiver(receiver, new IntentFilter(StringFog.decrypt("")));
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) unregisterReceiver(receiver);
        super.onDestroy();
    }
}
