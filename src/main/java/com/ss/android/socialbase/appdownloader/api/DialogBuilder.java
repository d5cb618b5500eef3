package com.ss.android.socialbase.appdownloader.api;

import android.content.DialogInterface;

/** Builds the app downloader's confirm dialogs (the host's, through DownloadEventCallback, or DefaultDialogBuilder). */
public interface DialogBuilder {
    DialogBuilder setTitle(int titleRes);

    DialogBuilder setMessage(String message);

    DialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener);

    DialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener);

    DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener);

    DialogBuilder setCanceledOnTouchOutside(boolean cancelable);

    DownloadDialog create();
}
