package cn.jiguang.util;

import android.content.Context;
import android.widget.Toast;

/** Shows the push notice as a toast (posted to the main thread when no push receiver is registered). */
final class PushNoticeRunnable implements Runnable {
    private final Context context;
    private final String note;

    PushNoticeRunnable(Context context, String note) {
        this.context = context;
        this.note = note;
    }

    @Override
    public void run() {
        try {
            Toast.makeText(context, note, Toast.LENGTH_LONG).show();
        } catch (Throwable ignored) {
        }
    }
}
