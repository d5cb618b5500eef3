package com.daltedex.ads.naga.ui;

import android.graphics.drawable.GradientDrawable;

import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.core.view.widget.ProgressButton;

/**
 * Updates the download button's text, progress and background as the download state changes.
 */
public class ProgressDownloadListener extends DownloadListenerAdapter {

    public final ProgressButton button;

    public final RewardOverlayView host;

    public GradientDrawable backgroundDrawable;

    public final AdData ad;

    public ProgressDownloadListener(final RewardOverlayView v, ProgressButton pb, AdData ad) {
        super();
        this.host = v;
        this.button = pb;
        this.ad = ad;
    }

    @Override
    public void onDownloadFinished(long length, String name) {
        // Throws if the host has no adapter, even though the rest of this method does not use it.
        if (host.adapter == null) {
            throw new NullPointerException();
        }
        button.setText(host.getResources().getString(R.string.__naga__creative_install_app));
        button.showProgressBackground();
    }

    @Override
    public void onDownloadActive(long length, long received, String name) {
        // The grey background is built once, on the first progress or pause callback.
        button.setProgress(NagaUtils.percentOfLong(length, received));
        if (backgroundDrawable == null) {
            initBackground();
        }
    }

    @Override
    public void onDownloadFailed(long length, long received, String name) {
        // After a failure the button falls back to showing the ad's category text.
        button.setText(ad.endCardInfo.category);
        button.showProgressBackground();
    }

    @Override
    public void onDownloadPaused(long length, long received, String name) {
        // Pause shows progress with setVisualProgress, unlike the setProgress used while active.
        button.setVisualProgress(NagaUtils.percentOfLong(length, received));
        if (backgroundDrawable == null) {
            initBackground();
        }
        button.setText(host.getResources().getString(R.string.__naga__creative_continue_download));
    }

    @Override
    public void onInstalled(String name, String pkgName) {
        // Stores the installed package so that the button can later open the app.
        host.adapter.packageName = pkgName;
        button.setText(host.getResources().getString(R.string.__naga__creative_open_app));
        button.showProgressBackground();
    }

    private void initBackground() {
        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setCornerRadius(NagaUtils.dpToPxFloat(6.5F, host.context));
        // -2039584 is ARGB 0xFFE0E0E0, an opaque light grey.
        backgroundDrawable.setColor(-2039584);
        button.setBackground(backgroundDrawable);
    }
}
