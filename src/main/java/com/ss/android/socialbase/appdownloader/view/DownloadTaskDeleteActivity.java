package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.ResourceUtils;
import com.ss.android.socialbase.appdownloader.api.DialogBuilder;
import com.ss.android.socialbase.appdownloader.api.DownloadDialog;
import com.ss.android.socialbase.appdownloader.callback.DownloadEventCallback;
import com.ss.android.socialbase.appdownloader.callback.DownloadStatusListener;
import com.ss.android.socialbase.appdownloader.dispatch.DefaultDialogBuilder;
import com.ss.android.socialbase.downloader.ipc.ChunkInfo;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

public class DownloadTaskDeleteActivity extends Activity {

    private Intent taskIntent;
    private DownloadDialog dialog;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideWindow();
    }

    private void hideWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 0;
        window.setAttributes(wl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        taskIntent = getIntent();
        showDeleteConfirmDialog();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        } else if (dialog == null) {
            finish();
        }
    }

    private void showDeleteConfirmDialog() {
        if (dialog == null && taskIntent != null) {
            try {
                final int id = taskIntent.getIntExtra(StringFog.decrypt(""), 0);
                final com.ss.android.socialbase.downloader.ipc2.DownloadInfo downloadInfo =
                        DownloadManager2.getInstance(getApplicationContext()).getDownloadInfo(id);
                if (downloadInfo == null) {
                    return;
                }
                String name = downloadInfo.getEffectiveUrl();
                if (TextUtils.isEmpty(name)) {
                    Log.w(StringFog.decrypt(""), StringFog.decrypt(""));
                    return;
                }
                DialogBuilder dialogBuilder = null;
                String message = String.format(getString(ResourceUtils.getResourceIdFromContext(DownloadTaskDeleteActivity.this,
                        StringFog.decrypt(""))), name);
                DownloadEventCallback eventCallback = AppDownloadManager.getInstance().getNotifier();
                if (eventCallback != null) {
                    dialogBuilder = eventCallback.createDialogBuilder(DownloadTaskDeleteActivity.this);
                }
                if (dialogBuilder == null) {
                    dialogBuilder = new DefaultDialogBuilder((DownloadTaskDeleteActivity.this));
                }
                if (dialogBuilder != null) {
                    int deleteDialog =
                            ResourceUtils.getResourceIdFromContext(DownloadTaskDeleteActivity.this, StringFog.decrypt(""));
                    int confirmText =
                            ResourceUtils.getResourceIdFromContext(DownloadTaskDeleteActivity.this, StringFog.decrypt(""));
                    int cancelText =
                            ResourceUtils.getResourceIdFromContext(DownloadTaskDeleteActivity.this, StringFog.decrypt(""));
                    dialogBuilder.setTitle(deleteDialog).setMessage(message)
                            .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    DownloadStatusListener appInstaller = AppDownloadManager.getInstance().getAppInstaller();
                                    if (appInstaller != null) {
                                        appInstaller.onDeleteDownload(downloadInfo);
                                    }
                                    ChunkInfo ipcNotifier = DownloadManager2.getInstance(
                                            DownloadEnvironment.getAppContext()).getChunkInfo(id);
                                    if (ipcNotifier != null) {
                                        ipcNotifier.notifyStatus(10, downloadInfo, "", "");
                                    }
                                    if (DownloadEnvironment.getAppContext() != null) {
                                        DownloadManager2.getInstance(DownloadEnvironment.getAppContext()).removeDownload(id);
                                    }
                                    finish();
                                }
                            }).setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    });
                    dialog = dialogBuilder.create();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
