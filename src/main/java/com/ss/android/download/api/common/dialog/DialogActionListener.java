package com.ss.android.download.api.common.dialog;

import android.content.DialogInterface;

/**
 * Clicks on a dialog built with AlertBuilder.
 */
public interface DialogActionListener {
    void onPositive(DialogInterface dialog);

    void onNegative(DialogInterface dialog);

    void onCancel(DialogInterface dialog);
}
