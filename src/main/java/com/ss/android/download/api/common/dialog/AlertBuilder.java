package com.ss.android.download.api.common.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A dialog's content, handed to DownloadService.showDialog.
 */
public class AlertBuilder {
    public final Context context;
    public String title;
    public String message;
    public String positiveButton;
    public String negativeButton;
    public boolean cancelable;
    public Drawable icon;
    public int style;
    public DialogActionListener listener;

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public AlertBuilder setTitle(String title) { this.title = title; return this; }
    public AlertBuilder setMessage(String message) { this.message = message; return this; }
    public AlertBuilder setPositiveButton(String text) { this.positiveButton = text; return this; }
    public AlertBuilder setNegativeButton(String text) { this.negativeButton = text; return this; }
    public AlertBuilder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
    public AlertBuilder setIcon(Drawable icon) { this.icon = icon; return this; }
    public AlertBuilder setStyle(int style) { this.style = style; return this; }
    public AlertBuilder setListener(DialogActionListener listener) { this.listener = listener; return this; }

    public AlertBuilder build() {
        return this;
    }
}
