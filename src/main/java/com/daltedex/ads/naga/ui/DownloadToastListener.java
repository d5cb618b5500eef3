package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.widget.Toast;

import com.daltedex.ads.naga.R;

import java.io.File;

public class DownloadToastListener implements DownloadCallback {

    public final Context context;

    public DownloadToastListener(Context context) {
        NagaUtils.requireNotNull(context);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onDownloadPrepared(String url, AdInfo task, DownloadResult.DownloadStatus status, File file) {
        if (url == null) {
            if (status != null) {
                int ordinal = status.ordinal();
                if (ordinal == 0) {
                    NagaUtils.showCustomToast(context, context.getString(R.string.naga_no_network_msg), Toast.LENGTH_SHORT);
                } else if (ordinal == 1) {
                    NagaUtils.showCustomToast(context, context.getString(R.string.naga_can_not_download), Toast.LENGTH_SHORT);
                }
            }
        } else {
            NagaUtils.showCustomToast(context, context.getString(R.string.naga_start_download), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onDownloadPending(AdInfo task) {

    }

    @Override
    public void onDownloadStarted(String url, AdInfo task, File file) {
        NagaUtils.showCustomToast(context, context.getString(R.string.naga_start_download), Toast.LENGTH_SHORT);
    }

    @Override
    public void onDownloadProgress(String url, AdInfo task, long total, long current, File file) {

    }

    @Override
    public void onDownloadPaused(String url, AdInfo task, long total, long current, File file) {

    }

    @Override
    public void onDownloadFinished(String url, AdInfo task, DownloadResult result) {
        if (result.success) {
            NagaUtils.showCustomToast(context, context.getString(R.string.naga_download_succeed), Toast.LENGTH_SHORT);
        } else {
            NagaUtils.showCustomToast(context, context.getString(R.string.naga_download_failed), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onTaskFinished(AdInfo task, DownloadResult result) {

    }

    @Override
    public void onDownloadConfirmed(AdInfo task) {

    }

    @Override
    public void onDownloadCancelled(AdInfo task) {

    }

    @Override
    public void onDownloadResumed(String url, AdInfo task, long current, long total, File file) {

    }

    @Override
    public void onInstallFinished(AdInfo task, AdOutcome outcome, File file, String ctaText) {
        if (!outcome.ok) {
            NagaUtils.showCustomToast(context, context.getString(R.string.naga_apk_install_failed), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onInstallStarted(AdInfo task, AdOutcome outcome, File file, String ctaText) {

    }
}
