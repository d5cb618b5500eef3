package com.bytedance.sdk.openadsdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.core.AdManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shows a dialog when the caller has no activity: a transparent activity of its own shows it and answers the
 * listener kept under the dialog's key (a = positive, b = negative, c = cancelled).
 */
public class g {
    public interface a {
        void a();

        void b();

        void c();
    }

    private static final Map<String, a> LISTENERS = new ConcurrentHashMap<>();

    public static void a(String key, String title, String message, String positive, String negative, a listener) {
        Context context = AdManager.getContext();
        if (context == null) {
            if (listener != null) {
                listener.c();
            }
            return;
        }
        if (listener != null) {
            LISTENERS.put(key, listener);
        }
        Intent intent = new Intent(context, DialogActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("key", key)
                .putExtra("title", title)
                .putExtra("message", message)
                .putExtra("positive", positive)
                .putExtra("negative", negative);
        context.startActivity(intent);
    }

    public static void a(String key, String title, String message, a listener) {
        a(key, title, message, null, null, listener);
    }

    public static class DialogActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            final a listener = LISTENERS.remove(String.valueOf(intent.getStringExtra("key")));
            String positive = intent.getStringExtra("positive");
            String negative = intent.getStringExtra("negative");
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(intent.getStringExtra("title"))
                    .setMessage(intent.getStringExtra("message"))
                    .setPositiveButton(positive != null ? positive : getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (listener != null) {
                                listener.a();
                            }
                            finish();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (listener != null) {
                                listener.c();
                            }
                            finish();
                        }
                    });
            if (negative != null) {
                builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.b();
                        }
                        finish();
                    }
                });
            }
            builder.show();
        }
    }
}
