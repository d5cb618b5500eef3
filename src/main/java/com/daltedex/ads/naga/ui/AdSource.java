package com.daltedex.ads.naga.ui;

/** A downloader of ad apps, as the notification actions and the package broadcasts drive it. */
public interface AdSource {
    void cancel(String taskId);

    void toggle(String taskId);

    void onPackageAdded(String packageName);

    void onPackageRemoved(String packageName);
}
