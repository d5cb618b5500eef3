package com.daltedex.ads.naga.core.view.express;

import android.content.Context;
import android.util.AttributeSet;

import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.ui.NagaUtils;
import com.daltedex.ads.naga.ui.CtaButton;
import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Call-to-action button for express ads that swaps its label and progress fill as a download moves
 * from start to install.
 */
public class NativeExpressCtaT0 extends CtaButton {

    public NativeExpressCtaT0(Context context) {
        super(context);
    }

    public NativeExpressCtaT0(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeExpressCtaT0(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDownloadPaused(long bytesWritten, long totalSize) {
        setProgress(NagaUtils.percentOfLong(bytesWritten, totalSize));
        setText(getContext().getResources().getString(R.string.__naga__creative_continue_download));
    }

    @Override
    public void onDownloadStarted() {
        // Restarting from zero so a bar left over from an earlier paused or failed attempt does
        // not show through.
        setProgress(0);
        setText(StringFog.decrypt("CUQ="));
    }

    @Override
    public void onDownloadFinished() {
        setProgress(100);
        setText(getContext().getResources().getString(R.string.__naga__creative_install_app));
    }

    @Override
    public void onDownloadFailed(long bytesWritten, long totalSize) {
        // Back to the original call-to-action text
        setProgress(100);
        setText(ctaText);
    }

    @Override
    public void onInstalled() {
        setProgress(100);
        setText(getContext().getResources().getString(R.string.__naga__creative_open_app));
    }

    @Override
    public void onDownloadProgress(long bytesWritten, long totalSize) {
        // Percent comes from the byte counts, e.g. 512 written of 2048 total gives 25.
        int percent = NagaUtils.percentOfLong(bytesWritten, totalSize);
        // Only running progress animates; the other states jump straight to their fixed value.
        setProgressWitnAnim(percent);
        setText(percent + StringFog.decrypt("HA=="));
    }
}
