package com.daltedex.ads.naga.ui;

import android.graphics.drawable.GradientDrawable;

import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.core.view.widget.ProgressButton;

public class DownloadButtonListener extends DownloadListenerAdapter {

    public final ProgressButton button;
    public final RewardAdView host;
    public GradientDrawable buttonBackground;

    public DownloadButtonListener(RewardAdView host, ProgressButton button) {
        this.host = host;
        this.button = button;
    }

    @Override
    public void onDownloadActive(long bytesWritten, long totalBytes, String packageName) {
        int progress = NagaUtils.percentOfLong(bytesWritten, totalBytes);
        button.setProgress(progress);

        if (buttonBackground == null) {
            buttonBackground = new GradientDrawable();
            buttonBackground.setCornerRadius(NagaUtils.dpToPxFloat(6.5f, host.context));
            buttonBackground.setColor(-2039584);

            button.setBackground(buttonBackground);
        }
    }

    @Override
    public void onDownloadPaused(long bytesWritten, long totalBytes, String packageName) {
        int progress = NagaUtils.percentOfLong(bytesWritten, totalBytes);
        button.setVisualProgress(progress);

        if (buttonBackground == null) {
            buttonBackground = new GradientDrawable();
            buttonBackground.setCornerRadius(NagaUtils.dpToPxFloat(6.5f, host.context));
            buttonBackground.setColor(-2039584);
            button.setBackground(buttonBackground);
        }

        button.setText(host.getResources().getString(R.string.__naga__creative_continue_download));
    }

    @Override
    public void onDownloadFailed(long bytesWritten, long totalBytes, String packageName) {
        button.setText(host.adData.endCardInfo.category);
        button.showProgressBackground();
    }

    @Override
    public void onInstalled(String fileName, String packageName) {
        host.ctaHelper.packageName = packageName;
        button.setText(host.getResources().getString(R.string.__naga__creative_open_app));
        button.showProgressBackground();
    }

    @Override
    public void onDownloadFinished(long totalBytes, String packageName) {
        if (host.ctaHelper == null) {
            throw new NullPointerException();
        }
        button.setText(host.getResources().getString(R.string.__naga__creative_install_app));
        button.showProgressBackground();
    }
}
