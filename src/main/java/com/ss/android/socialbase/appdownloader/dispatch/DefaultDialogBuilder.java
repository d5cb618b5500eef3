package com.ss.android.socialbase.appdownloader.dispatch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.api.DialogBuilder;
import com.ss.android.socialbase.appdownloader.api.DownloadDialog;

/** The dialog builder used when the host gives none: a plain AlertDialog. */
public class DefaultDialogBuilder implements DialogBuilder {
    private final AlertDialog.Builder builder;
    private boolean canceledOnTouchOutside = true;

    public DefaultDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    @Override
    public DialogBuilder setTitle(int titleRes) {
        if (titleRes != 0) builder.setTitle(titleRes);
        return this;
    }

    @Override
    public DialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    @Override
    public DialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        if (textRes != 0) builder.setPositiveButton(textRes, listener);
        return this;
    }

    @Override
    public DialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        if (textRes != 0) builder.setNegativeButton(textRes, listener);
        return this;
    }

    @Override
    public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        builder.setOnCancelListener(listener);
        return this;
    }

    @Override
    public DialogBuilder setCanceledOnTouchOutside(boolean cancelable) {
        canceledOnTouchOutside = cancelable;
        return this;
    }

    @Override
    public DownloadDialog create() {
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return new DownloadDialog() {
            @Override
            public void show() {
                dialog.show();
            }

            @Override
            public boolean isShowing() {
                return dialog.isShowing();
            }
        };
    }
}
