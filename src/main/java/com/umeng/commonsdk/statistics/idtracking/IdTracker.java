package com.umeng.commonsdk.statistics.idtracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.commonsdk.statistics.proto.IdSnapshot;

/** Keeps the device's ids up to date (Android id); each change makes a new snapshot. */
public class IdTracker {
    private static final int VERSION = 1;
    private static IdTracker sInstance;

    private final Context mContext;
    private IdSnapshot mSnapshot = new IdSnapshot();

    private IdTracker(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized IdTracker getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new IdTracker(context);
        }
        return sInstance;
    }

    @SuppressLint("HardwareIds")
    public synchronized void update() {
        String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId) && !androidId.equals(mSnapshot.ids.get("android_id"))) {
            IdSnapshot snapshot = new IdSnapshot();
            snapshot.ids.putAll(mSnapshot.ids);
            snapshot.ids.put("android_id", androidId);
            snapshot.timestamp = System.currentTimeMillis();
            snapshot.version = VERSION;
            mSnapshot = snapshot;
        }
    }

    public synchronized IdSnapshot getIdSnapshot() {
        return mSnapshot;
    }
}
