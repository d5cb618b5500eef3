package com.eldedor.android.mediation.impl.tt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valdevan.games.free.merge.building.android.StringFog;

class PopupDismissReceiver extends BroadcastReceiver {

    final TTRelayPopupActivity activity;

    PopupDismissReceiver (TTRelayPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (StringFog.decrypt("").equals(action)) {
                if (activity.popupKey != null) {
                    int keyHash = intent.getIntExtra(StringFog.decrypt(""), 0);
                    if (keyHash == activity.popupKey.hashCode()) {
                        activity.finish();
                    }
                }
            }
        }
    }
}
