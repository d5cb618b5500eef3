package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.daltedex.ads.naga.AppDownloadListener;
import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.core.view.widget.CreativeActivity;
import com.daltedex.ads.naga.core.view.widget.ProgressButton;
import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Manages the action, status and text of creative buttons.
 */
public class CreativeButtonController {
    public Context context;
    public AdSession creative;
    public AdData ad;
    // The button to serve. Both this and listener must be non null.
    public ProgressButton button;
    public String packageName;
    public String apkPath;

    // internal state
    public boolean enabled = true;
    public AppDownloadListener listener;
    public AdSource downloader;

    public CreativeButtonController(Context context, AdSession AdSession, AdData ad) {
        this.context = context;
        creative = AdSession;
        this.ad = ad;
    }

    public void bindButton(ProgressButton button) {
        startDownload(button, new DownloadListenerAdapter() {
            @Override
            public void onDownloadActive(long receivedBytes, long totalBytes, String filePath) {
                enabled = false;
                String message = StringFog.decrypt("") + totalBytes
                        + StringFog.decrypt("") + receivedBytes;
                CreativeButtonController.this.button.setProgress(NagaUtils.percentOfLong(receivedBytes, totalBytes));
            }

            @Override
            public void onDownloadFailed(long receivedBytes, long totalBytes, String filePath) {
                enabled = true;
                updateButton(CreativeButtonController.this, ad.endCardInfo.category, -0x75cc9);
                CreativeButtonController.this.button.showNormalBackground();
            }

            @Override
            public void onDownloadFinished(long totalBytes, String filePath) {
                enabled = false;
                CreativeButtonController.this.apkPath = filePath;
                updateButton(CreativeButtonController.this, context.getString(R.string.__naga__creative_install_app), -0xdfaaf1);
                CreativeButtonController.this.button.showProgressBackground();
            }

            @Override
            public void onDownloadPaused(long receivedBytes, long totalBytes, String filePath) {
                enabled = false;
                CreativeButtonController.this.button.setVisualProgress(NagaUtils.percentOfLong(receivedBytes, totalBytes));
                updateButton(CreativeButtonController.this, context.getString(R.string.__naga__creative_continue_download), -0xdfaaf1);
            }

            @Override
            public void onInstalled(String filePath, String packageName) {
                enabled = false;
                CreativeButtonController.this.packageName = packageName;
                updateButton(CreativeButtonController.this, context.getString(R.string.__naga__creative_open_app), -0xdfaaf1);
                CreativeButtonController.this.button.showProgressBackground();
            }

            @Override
            public void onIdle() {

            }
        });
    }

    public final boolean isReady() {
        return context != null && creative != null && ad != null && ad.endCardInfo != null;
    }

    public void unregisterListener() {
        if (downloader != null && listener != null) {
            ((DownloadManager3) downloader).removeDownloadListener(ad.endCardInfo.md5, creative.sessionId, listener);
            // Release the listener so the downloader no longer holds a reference to this controller.
            listener = null;
        }
    }

    public static void updateButton(CreativeButtonController c, String text, int color) {
        if (c.button != null) {
            c.button.setText(text);
            c.button.setTextColor(color);
        }
    }

    public void onButtonClick(ProgressButton p) {
        try {
            if (p == null) {
                handleAction();
            } else {
                if (context.getString(R.string.__naga__creative_install_app).contentEquals(p.getText())) {
                    handleAction();
                } else if (context.getString(R.string.__naga__creative_open_app).contentEquals(p.getText())) {
                    if (NagaUtils.isPackageInstalled(packageName, context)) {
                        NagaUtils.launchApp(context, packageName);
                    } else {
                        // Fall into the case above.
                        onButtonClick(null);
                    }
                } else {
                    handleAction();
                }
            }
        }catch (Throwable t){
            // Ignored.
        }
    }

    public static void openCreativeActivity(Context context, AdSession creative) {
        if (context == null || creative == null || creative.request == null
                || creative.request.endCardInfo == null) {
            return;
        }
        String s = creative.request.endCardInfo.md5;
        AdInfoParcel ai = AdInfoParcel.fromAd(creative, s);
        Intent i = new Intent(context, CreativeActivity.class);
        i.putExtra(StringFog.decrypt(""), s);
        i.putExtra(StringFog.decrypt(""), ai);
        context.startActivity(i);
    }

    public void startDownload(ProgressButton b, AppDownloadListener listener) {
        if (b == null || !isReady()) {
            return;
        }
        if (ad.endCardInfo.minSdk <= 0 || ad.endCardInfo.minSdk > 3) {
            return;
        }
        if (TextUtils.isEmpty(ad.endCardInfo.md5) || listener == null) {
            return;
        }
        button = b;
        if (this.listener == null) {
            this.listener = listener;
        }

        downloader = NagaUtils.createAdapter(NagaUtils.readIntParam(creative.adSpec), context);
        ((DownloadManager3) downloader).addDownloadListener(ad.endCardInfo.md5, creative.sessionId, this.listener);
    }

    public final void handleAction() {
        if (!isReady()) {
            return;
        }
        if (ad.endCardInfo.minSdk == 1) {
            if (downloader != null) {
                String taskId = ((DownloadManager3) downloader).findTaskId(ad.endCardInfo.md5);
                if (((DownloadManager3) downloader).hasTask(taskId)) {
                    ((DownloadManager2) downloader).resumeTask(taskId);
                    return;
                }
            }
            NagaUtils.handleClickEvent(ad.endCardInfo.md5, creative, context);
        } else if (ad.endCardInfo.minSdk == 2) {
            // Open the ad html page in a browser.
            NagaUtils.openAdTarget(ad.endCardInfo.md5, creative, context);
        } else if (ad.endCardInfo.minSdk == 3) {
            // h5 creative
            openCreativeActivity(context, creative);
        }
    }
}
