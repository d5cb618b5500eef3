package com.eldedor.android.mediation.impl.tt;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

class AppDownloadListenerAdapter implements TTAppDownloadListener {

    final FeedMaterial material;

    AppDownloadListenerAdapter(FeedMaterial m) {
        this.material = m;
    }

    @Override
    public void onIdle() {
        if (material.getAppDownloadListener() != null)
            material.getAppDownloadListener().onIdle();
    }

    @Override
    public void onDownloadActive(long l, long l1, String s, String s1) {
        if (material.getAppDownloadListener() != null)
            material.getAppDownloadListener().onDownloadActive(l, l1, s);
    }

    @Override
    public void onDownloadPaused(long l, long l1, String s, String s1) {
        if (material.getAppDownloadListener() != null)
            material.getAppDownloadListener().onDownloadPaused(l, l1, s);
    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {
        if (material.getAppDownloadListener() != null)
            material.getAppDownloadListener().onDownloadFailed(l, l1, s);
    }

    @Override
    public void onDownloadFinished(long l, String s, String s1) {
        if (material.getAppDownloadListener() != null)
            material.getAppDownloadListener().onDownloadFinished(l, s);
    }

    @Override
    public void onInstalled(String s, String s1) {
        if (material.getAppDownloadListener() != null)
            material.getAppDownloadListener().onInstalled(s, s1);
    }
}
