package com.ss.android.download.api.config;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.download.api.common.dialog.AlertBuilder;
import com.ss.android.download.api.model.AdModel;

/**
 * Shows the library's messages and dialogs and starts host actions.
 */
public interface DownloadService {
    void showMessage(int type, Context context, AdModel adModel, String message, Drawable icon, int style);

    Dialog showDialog(AlertBuilder builder);

    void startAction(int type, Context context, String url, String message, Drawable icon, int style);
}
