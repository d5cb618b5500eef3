package com.ss.android.downloadlib.impl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.Toast;

import com.ss.android.download.api.common.dialog.AlertBuilder;
import com.ss.android.download.api.config.DownloadService;
import com.ss.android.download.api.model.AdModel;
import com.ss.android.downloadlib.util.IntentLauncher;

/**
 * The library's own messages and dialogs, used when the host sets no DownloadService: a toast, a plain
 * alert dialog, and opening the URL for an action.
 */
public class DefaultDownloadService implements DownloadService {

    @Override
    public void showMessage(int type, Context context, AdModel adModel, String message, Drawable icon, int style) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Dialog showDialog(final AlertBuilder builder) {
        if (builder == null || builder.context == null) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setIcon(builder.icon)
                .setCancelable(builder.cancelable)
                .setPositiveButton(builder.positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (builder.listener != null) {
                            builder.listener.onPositive(dialog);
                        }
                    }
                })
                .setNegativeButton(builder.negativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (builder.listener != null) {
                            builder.listener.onNegative(dialog);
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (builder.listener != null) {
                            builder.listener.onCancel(dialog);
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    @Override
    public void startAction(int type, Context context, String url, String message, Drawable icon, int style) {
        IntentLauncher.startUrlActivity(context, url);
    }
}
